// Stand-in for Google datatransport's EventInternal: an event's payload.
package com.google.android.datatransport.runtime;

public class EventInternal {
    public final byte[] payload;

    public EventInternal(byte[] payload) {
        this.payload = payload;
    }
}
