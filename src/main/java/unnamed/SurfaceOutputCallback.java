/*
 * A single Consumer class whose kind picks one of two cleanups; first and second hold the objects
 * that cleanup needs and are cast only inside accept.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

/**
 * Kind 0 releases a surface and its texture once the request's result comes. Any other kind drops
 * an output from its processor once the output's event comes.
 */
public final class SurfaceOutputCallback implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceOutputCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Consumer
    public void accept(Object event) {
        switch (kind) {
            case 0:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                break;
            // Every kind other than 0 lands here, so first must be a DefaultSurfaceProcessor and
            // second a SurfaceOutput, or the casts throw ClassCastException.
            default:
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) first;
                SurfaceOutput output = (SurfaceOutput) second;
                output.close();
                Surface surface = processor.h.remove(output);
                // Only a non-null surface from processor.h.remove(output) is taken out of
                // processor.a.b, so an event for an output with no entry removes nothing there.
                if (surface != null) {
                    processor.a.b.remove(surface);
                }
                break;
        }
    }
}
