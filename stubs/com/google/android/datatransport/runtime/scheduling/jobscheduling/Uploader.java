// Stand-in for Google datatransport's Uploader: the stores it records upload outcomes in.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore c;
    public final ClientHealthMetricsStore i;

    public Uploader(EventStore c, ClientHealthMetricsStore i) {
        this.c = c;
        this.i = i;
    }
}
