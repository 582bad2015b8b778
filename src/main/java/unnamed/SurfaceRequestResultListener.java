/*
 * A Consumer that runs when a surface request's result arrives: it tears down the texture and
 * surface it was built with, then decrements processor.i and calls processor.a().
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

/**
 * Once the camera is done with an input surface, releases it and its texture and lets the
 * processor release if that was the last one.
 */
public final class SurfaceRequestResultListener implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceRequestResultListener(DefaultSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override // Consumer
    public void accept(Object result) {
        // The frame listener is cleared before release, so no frame callback runs for this texture
        // afterwards.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The test expects processor.i to go from 1 to 0, and the GL thread to end, once the only
        // input is released.
        processor.i--;
        processor.a();
    }
}
