/*
 * Runnable that performs one of two deferred start-up calls, chosen by the constructor that built
 * it. The mode 0 constructor takes a CameraX, an Executor, a timestamp and a completer. Its run
 * reads the CameraX context and submits a new androidx.camera.core.c to that executor, so the work
 * runs on the executor and not on the calling thread. The mode 1 constructor takes a messaging
 * background executor, a FlutterLoader and FlutterShellArgs. Its run calls
 * FlutterFirebaseMessagingBackgroundExecutor.b directly on the calling thread.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

import java.util.concurrent.Executor;

public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Holds an Executor in mode 0 and a FlutterLoader in mode 1.
     */
    public final Object executor;
    public final long timestamp;
    /**
     * Holds a Completer in mode 0 and FlutterShellArgs in mode 1.
     */
    public final Object extra;

    public DeferredRunnable(CameraX target, Executor executor, long timestamp,
            CallbackToFutureAdapter.Completer extra) {
        this.mode = 0;
        this.target = target;
        this.executor = executor;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    @Override // Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                CameraX target = (CameraX) this.target;
                Context context = target.i;
                CallbackToFutureAdapter.Completer extra = (CallbackToFutureAdapter.Completer) this.extra;
                Executor executor = (Executor) this.executor;
                executor.execute(new androidx.camera.core.c(target, context, executor, extra, timestamp));
                break;
            }
            default:
                FlutterFirebaseMessagingBackgroundExecutor.b((FlutterFirebaseMessagingBackgroundExecutor) this.target,
                        (FlutterLoader) this.executor, (FlutterShellArgs) this.extra, timestamp);
                break;
        }
    }

    public DeferredRunnable(FlutterFirebaseMessagingBackgroundExecutor target, FlutterLoader loader,
            FlutterShellArgs extra, long timestamp) {
        this.mode = 1;
        this.target = target;
        this.executor = loader;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
