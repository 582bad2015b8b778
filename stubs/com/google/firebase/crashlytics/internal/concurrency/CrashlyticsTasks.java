// Stand-in for Firebase Crashlytics' CrashlyticsTasks: races tasks into one source.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashlyticsTasks {
    /** Runs when a racing task finishes: the first one settles the source and cancels the rest. */
    public static <T> Void a(TaskCompletionSource<T> source, AtomicBoolean settled,
            CancellationTokenSource others, Task<T> task) {
        if (!settled.getAndSet(true)) {
            if (task.isSuccessful()) {
                source.trySetResult(task.getResult());
            } else {
                source.trySetException(task.getException());
            }
            others.cancel();
        }
        return null;
    }
}
