// Stand-in for Google datatransport's WorkScheduler: records each context and attempt it is asked to schedule.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkScheduler {
    public final Map<TransportContext, Integer> scheduled = new LinkedHashMap<>();

    /** Schedules an upload of the context's events. */
    public void a(TransportContext context, int attempt) {
        // Only records; the library's schedulers queue a platform job.
        scheduled.put(context, attempt);
    }
}
