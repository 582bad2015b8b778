// Stand-in for CameraX's CameraCaptureResult.
package androidx.camera.core.impl;

public class CameraCaptureResult {
}
