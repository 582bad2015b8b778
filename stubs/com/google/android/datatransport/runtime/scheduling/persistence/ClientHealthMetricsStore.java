// Stand-in for Google datatransport's ClientHealthMetricsStore: counts dropped events per reason and log source.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class ClientHealthMetricsStore {
    public final Map<Reason, Map<String, Long>> dropped = new EnumMap<>(Reason.class);

    /** Records count events of logSource dropped for reason. */
    public void e(long count, Reason reason, String logSource) {
        dropped.computeIfAbsent(reason, r -> new HashMap<>()).merge(logSource, count, Long::sum);
    }
}
