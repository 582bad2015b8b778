/*
 * A Runnable that stands in for a dropped task: run only writes one warning under the
 * DefaultSurfaceProcessor tag and changes no state.
 */
package unnamed;

import android.util.Log;

/**
 * Runs in place of a task that a released processor can no longer run. Kind 1 has nothing to undo,
 * so it only reports the dropped task.
 */
public final class FailureCallback implements Runnable {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override // Runnable
    public void run() {
        Log.w("DefaultSurfaceProcessor", "Task not run: the processor is released");
    }
}
