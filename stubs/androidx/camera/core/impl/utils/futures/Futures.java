// Stand-in for CameraX's Futures: passes a future's outcome on to a completer.
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    /** Settles the completer as input ends; with propagateCancellation, cancelling it cancels input. */
    public static <V> void i(boolean propagateCancellation, ListenableFuture<V> input,
            CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.b(input.get());
            } catch (CancellationException e) {
                completer.d();
            } catch (ExecutionException e) {
                completer.c(e.getCause());
            } catch (InterruptedException e) {
                completer.c(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.a(() -> input.cancel(true), CameraXExecutors.a());
        }
    }
}
