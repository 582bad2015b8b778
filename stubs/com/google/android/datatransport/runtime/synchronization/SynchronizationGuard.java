// Stand-in for Google datatransport's SynchronizationGuard: runs critical sections one at a time.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    public interface CriticalSection<T> {
        T execute();
    }

    /** Runs the section under this guard's lock and returns its value. */
    public synchronized <T> T b(CriticalSection<T> section) {
        return section.execute();
    }
}
