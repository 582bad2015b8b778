// Stand-in for CameraX's ZoomState.
package androidx.camera.core;

public class ZoomState {
    private final float zoomRatio;

    public ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    /** The zoom ratio. */
    public float d() {
        return zoomRatio;
    }
}
