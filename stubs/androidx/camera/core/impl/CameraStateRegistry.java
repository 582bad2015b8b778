// Stand-in for CameraX's CameraStateRegistry: only its listeners.
package androidx.camera.core.impl;

public final class CameraStateRegistry {
    public interface OnOpenAvailableListener {
        void a();
    }

    public interface OnConfigureAvailableListener {
        void a();
    }
}
