// Stand-in for CameraX's Camera2CameraControlImpl: numbers session updates and tells listeners when
// the camera has applied one.
package androidx.camera.camera2.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Camera2CameraControlImpl {
    private long lastUpdateId;
    public volatile long appliedUpdateId;
    private final List<Runnable> updateListeners = new CopyOnWriteArrayList<>();

    /** Updates the session config and returns the id of that update. */
    public synchronized long r() {
        return ++lastUpdateId;
    }

    public void addSessionUpdateListener(Runnable listener) {
        updateListeners.add(listener);
    }

    /** The camera reports that it has applied the session update with this id. */
    public void onSessionUpdated(long updateId) {
        appliedUpdateId = updateId;
        for (Runnable listener : updateListeners) {
            listener.run();
        }
    }
}
