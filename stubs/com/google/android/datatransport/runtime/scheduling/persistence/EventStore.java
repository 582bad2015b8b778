// Stand-in for Google datatransport's EventStore: keeps pending events per context in memory.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventStore {
    /**
     * Kept in memory only; the library's store is an SQLite database that survives restarts.
     */
    public final Map<TransportContext, List<EventInternal>> events = new LinkedHashMap<>();

    /** Stores an event. */
    public void H(TransportContext context, EventInternal event) {
        events.computeIfAbsent(context, c -> new ArrayList<>()).add(event);
    }

    /** The contexts with pending events. */
    public List<TransportContext> v() {
        List<TransportContext> active = new ArrayList<>();
        events.forEach((context, pending) -> {
            if (!pending.isEmpty()) {
                active.add(context);
            }
        });
        return active;
    }

    /** Removes events that were uploaded. */
    public void p(Iterable<EventInternal> done) {
        events.values().forEach(pending -> done.forEach(pending::remove));
    }
}
