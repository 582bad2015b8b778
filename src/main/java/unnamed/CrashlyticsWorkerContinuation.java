/*
 * Task continuation that passes a stored Callable and the finished task to one of four static
 * CrashlyticsWorker methods, chosen by mode. It returns that method's result, and any exception
 * that method throws propagates out of then.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CrashlyticsWorkerContinuation implements Continuation {

    public final int mode;
    public final Callable callable;

    public CrashlyticsWorkerContinuation(Callable callable, int mode) {
        this.mode = mode;
        this.callable = callable;
    }

    // Continuation
    @Override
    public final Object then(Task task) throws Exception {
        // Modes 0, 1 and 2 select b, g and a; every other value, negatives included, selects f.
        switch (mode) {
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);
            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }
}
