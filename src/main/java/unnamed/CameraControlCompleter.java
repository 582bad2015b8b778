/*
 * Turns a wait for a camera session update into a future: attachCompleter hangs a listener on impl
 * that compares impl.appliedUpdateId with the target each time it runs.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes its future once impl has applied the session update with the given id, or a later one.
 */
public final class CameraControlCompleter implements CallbackToFutureAdapter.Resolver<Void> {
    public final Camera2CameraControlImpl impl;
    public final long sessionUpdateId;

    public CameraControlCompleter(Camera2CameraControlImpl impl, long sessionUpdateId) {
        this.impl = impl;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override // Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        impl.addSessionUpdateListener(() -> {
            // Using >= lets a jump past the target count: with target 5, applied ids 4 and then 6
            // reach completer.b on 6.
            if (impl.appliedUpdateId >= sessionUpdateId) {
                completer.b(null);
            }
        });
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
