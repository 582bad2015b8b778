// Stand-in for Google datatransport's WorkInitializer: reschedules the stored contexts under a guard.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;
    public final SynchronizationGuard d;

    public WorkInitializer(EventStore b, WorkScheduler c, SynchronizationGuard d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
