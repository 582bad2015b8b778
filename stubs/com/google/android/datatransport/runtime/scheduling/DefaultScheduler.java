// Stand-in for Google datatransport's DefaultScheduler: stores events and schedules their upload.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class DefaultScheduler {
    public final WorkScheduler a;
    public final EventStore d;

    public DefaultScheduler(WorkScheduler a, EventStore d) {
        this.a = a;
        this.d = d;
    }
}
