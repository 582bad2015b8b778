// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: a future that a Resolver's
// Completer settles.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class CallbackToFutureAdapter {

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        final SettableFuture<T> future = new SettableFuture<>();

        /** Sets the value. */
        public boolean b(T value) {
            return future.complete(value);
        }

        /** Fails the future. */
        public boolean c(Throwable t) {
            return future.completeExceptionally(t);
        }

        /** Cancels the future. */
        public boolean d() {
            return future.cancel(false);
        }

        /** Runs the listener on the executor if the future is cancelled. */
        public void a(Runnable listener, Executor executor) {
            future.whenComplete((value, error) -> {
                if (future.isCancelled()) {
                    executor.execute(listener);
                }
            });
        }
    }

    static final class SettableFuture<T> extends CompletableFuture<T> implements ListenableFuture<T> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }
    }

    /** Hands a new completer to the resolver and returns the future that it settles. */
    public static <T> ListenableFuture<T> a(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        try {
            // The returned tag is dropped here; AndroidX keeps it to describe the future, and
            // fails a future whose completer is garbage-collected unset, which this stub never
            // does.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.c(e);
        }
        return completer.future;
    }
}
