/*
 * Holds three untyped references and reads them differently depending on which callback method is
 * called: as a CallbackToFutureAdapter resolver, as a SynchronizationGuard critical section, or as
 * a Task continuation. Each method casts target, value and extra to the types it needs, so the
 * constructor arguments decide which method can run. For example, an instance built from a
 * DefaultSurfaceProcessor and a DynamicRange throws ClassCastException if execute is called,
 * because execute casts target to DefaultScheduler.
 */
package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CapturedCallbacks implements Continuation, SynchronizationGuard.CriticalSection,
        CallbackToFutureAdapter.Resolver{

    public final Object target;
    public final Object value;
    public final Object extra;

    public CapturedCallbacks(DefaultSurfaceProcessor target, DynamicRange value) {
        this.target = target;
        this.value = value;
        this.extra = ShaderProvider.a;

    }

    @Override
    public  Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DefaultSurfaceProcessor target = (DefaultSurfaceProcessor) this.target;
        // getClass() is called only so that a null target throws NullPointerException here, before
        // anything is passed on.
        target.getClass();
        // The completer goes to the new RendererInitTask, so this method never completes the
        // future itself.
        target.b(new RendererInitTask(target, (DynamicRange) value, completer), new FailureCallback(1));
        // CallbackToFutureAdapter uses the returned string only to label the future in its
        // toString; it is not the future's value.
        return "Init GlRenderer";
    }

    // SynchronizationGuard.CriticalSection
    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.target;
        EventStore store = scheduler.d;
        EventInternal event = (EventInternal) this.extra;
        TransportContext context = (TransportContext) this.value;
        // The event goes to the store before scheduler.a is called with the same context, and both
        // steps run inside the one guarded section.
        store.H(context, event);
        scheduler.a.a(context, 1);
        return null;
    }

    @Override // Continuation
    public Object then(Task task) {
        AtomicBoolean value = (AtomicBoolean) this.value;
        CancellationTokenSource extra = (CancellationTokenSource) this.extra;
        // Passes the completion source, the flag, the cancellation source and the finished task to
        // CrashlyticsTasks.a, and returns its result as the continuation's result.
        return CrashlyticsTasks.a((TaskCompletionSource) target, value, extra, task);
    }

    /**
     * Used for the execute and then forms, where the caller supplies all three fields.
     */
    public CapturedCallbacks(Object target, Object value, Object extra) {
        this.target = target;
        this.value = value;
        this.extra = extra;
    }
}
