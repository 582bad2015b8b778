// Stand-in for CameraX's initialisation step: initialises CameraX with the context and settles the
// completer. No camera is opened.
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class c implements Runnable {
    public final CameraX cameraX;
    public final Context context;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startMs;

    public c(CameraX cameraX, Context context, Executor executor, CallbackToFutureAdapter.Completer completer,
            long startMs) {
        this.cameraX = cameraX;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        cameraX.i = context;
        completer.b(null);
    }
}
