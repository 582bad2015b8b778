// Stand-in for Firebase Crashlytics' CrashlyticsWorker: chains a callable after a finished task.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public class CrashlyticsWorker {
    /** Calls the callable whatever the task's outcome. */
    public static <T> T a(Callable<T> callable, Task<?> task) throws Exception {
        return callable.call();
    }

    /** Calls the callable if the task succeeded, else throws its exception. */
    public static <T> T b(Callable<T> callable, Task<?> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return callable.call();
    }

    /** Continues with the task the callable returns, whatever the task's outcome. */
    public static <T> Task<T> f(Callable<Task<T>> callable, Task<?> task) throws Exception {
        return callable.call();
    }

    /** Continues with the callable's task if the task succeeded, else with a task failed the same way. */
    public static <T> Task<T> g(Callable<Task<T>> callable, Task<?> task) throws Exception {
        if (task.isSuccessful()) {
            return callable.call();
        }
        TaskCompletionSource<T> failed = new TaskCompletionSource<>();
        failed.setException(task.getException());
        return failed.getTask();
    }
}
