// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: records when the process is stopped.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public boolean stopped;

    /** The delayed task run once no activity is left: marks the process stopped. */
    public static void a(ProcessLifecycleOwner owner) {
        // Lifecycle's delayed task dispatches ON_PAUSE first; this only flags stopped.
        owner.stopped = true;
    }
}
