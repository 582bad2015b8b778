// Stand-in for CameraX's initialisation step: initialises CameraX with the context and settles the
// completer. No camera is opened, so neither the executor nor the start time is kept.
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class c implements Runnable {
    public final CameraX cameraX;
    public final Context context;
    public final CallbackToFutureAdapter.Completer completer;

    public c(CameraX cameraX, Context context, Executor executor, CallbackToFutureAdapter.Completer completer,
            long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        cameraX.i = context;
        completer.b(null);
    }
}
