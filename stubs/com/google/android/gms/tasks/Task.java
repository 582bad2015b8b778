// Stand-in for Play services' Task: the outcome of one piece of work, settled once.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class Task<TResult> {
    final CompletableFuture<TResult> future = new CompletableFuture<>();

    public boolean isComplete() {
        return future.isDone();
    }

    public boolean isSuccessful() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    public TResult getResult() {
        if (!isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (!isSuccessful()) {
            throw new RuntimeException(getException());
        }
        return future.join();
    }

    public Exception getException() {
        if (!isComplete() || isSuccessful()) {
            return null;
        }
        try {
            future.join();
            return null;
        } catch (CompletionException e) {
            return (Exception) e.getCause();
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs on the completing thread, or now if done; Play services runs executor-less
        // listeners on the main thread.
        future.whenComplete((value, error) -> listener.onComplete(this));
        return this;
    }
}
