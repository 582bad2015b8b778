/*
 * Runnable whose kind picks one action on its target. Kind 0 wraps a WorkInitializer in a
 * StartWaitTask and passes it to target.d.b; any other kind calls a() on a
 * SafeCloseImageReaderProxy.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

public final class DeferredWorkTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredWorkTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runnable
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WorkInitializer target = (WorkInitializer) this.target;
                // A null target throws NullPointerException here, before the StartWaitTask is
                // built.
                target.getClass();
                StartWaitTask waitTask = new StartWaitTask(target);
                target.d.b(waitTask);
                break;
            default:
                ((SafeCloseImageReaderProxy) this.target).a();
                break;
        }
    }
}
