// Stand-in for CameraX's CameraXExecutors.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    /** The direct executor: runs each task on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
