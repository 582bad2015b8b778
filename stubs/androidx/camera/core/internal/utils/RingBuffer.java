// Stand-in for CameraX's RingBuffer: only its remove callback.
package androidx.camera.core.internal.utils;

public interface RingBuffer {
    interface OnRemoveCallback {
    }
}
