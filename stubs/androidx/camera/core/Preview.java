// Stand-in for CameraX's Preview: asks its surface provider for a surface of its resolution.
package androidx.camera.core;

import android.util.Size;

public class Preview {
    public SurfaceProvider surfaceProvider;
    public Size resolution;

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    /** Sends a new surface request to the surface provider. */
    public void o() {
        surfaceProvider.onSurfaceRequested(new SurfaceRequest(resolution));
    }
}
