// Stand-in for Play services' CancellationTokenSource: records that cancellation was asked for.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancellationRequested;

    public void cancel() {
        cancellationRequested = true;
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
