// Stand-in for AndroidX Lifecycle's DispatchQueue: queues runnables and runs them unless paused.
package androidx.lifecycle;

import java.util.ArrayDeque;

public class DispatchQueue {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean paused;

    /** Enqueues the runnable, then runs what is queued unless paused. */
    public void b(Runnable runnable) {
        queue.add(runnable);
        while (!paused && !queue.isEmpty()) {
            queue.poll().run();
        }
    }
}
