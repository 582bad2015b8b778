/*
 * Holds one untyped target and acts either as a CallbackToFutureAdapter resolver or as a
 * SynchronizationGuard critical section, depending on which method is called. attachCompleter
 * needs a WaitForRepeatingRequestStart target and execute needs a WorkInitializer, and the other
 * method's cast would throw ClassCastException. DeferredWorkTask builds one around a
 * WorkInitializer and passes it to that initializer's d.b.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class StartWaitTask implements SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    public final Object target;

    public StartWaitTask(Object target) {
        this.target = target;
    }

    @Override
    // Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        WaitForRepeatingRequestStart waiter = (WaitForRepeatingRequestStart) this.target;
        // The future is not completed here; this method only stores the completer in waiter.d.
        waiter.d = completer;
        // The returned label embeds the waiter's toString and serves only to name the future.
        return "WaitForRepeatingRequestStart[" + waiter + "]";
    }

    // CriticalSection
    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        // Each TransportContext yielded by initializer.b.v() is passed to initializer.c.a with 1,
        // and an empty result makes no calls. Because the cast is unchecked, an element of another
        // type throws ClassCastException inside the loop.
        for (TransportContext transportContext : (Iterable<TransportContext>) initializer.b.v()) {
            initializer.c.a(transportContext, 1);
        }
        return null;
    }
}
