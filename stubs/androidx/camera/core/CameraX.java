// Stand-in for CameraX's CameraX: the executor it initialises on and the context it was given.
package androidx.camera.core;

import android.content.Context;

import java.util.concurrent.Executor;

public class CameraX {
    public final Executor d;
    public Context i;

    public CameraX(Executor executor) {
        this.d = executor;
    }
}
