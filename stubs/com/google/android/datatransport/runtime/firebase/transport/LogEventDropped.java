// Stand-in for Google datatransport's LogEventDropped.
package com.google.android.datatransport.runtime.firebase.transport;

public class LogEventDropped {
    /**
     * Only one of the library's drop reasons.
     */
    public enum Reason { INVALID_PAYLOD }
}
