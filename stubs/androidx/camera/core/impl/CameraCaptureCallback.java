// Stand-in for CameraX's CameraCaptureCallback.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    /** The capture was cancelled. */
    public abstract void a();

    /** The capture completed. */
    public abstract void b(CameraCaptureResult result);

    /** The capture failed. */
    public abstract void c(CameraCaptureFailure failure);
}
