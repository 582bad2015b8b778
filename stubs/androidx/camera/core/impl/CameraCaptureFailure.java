// Stand-in for CameraX's CameraCaptureFailure.
package androidx.camera.core.impl;

public class CameraCaptureFailure {
}
