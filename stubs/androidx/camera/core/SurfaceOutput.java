// Stand-in for CameraX's SurfaceOutput: a surface a processor draws into, until the camera asks for
// it to be closed.
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class SurfaceOutput {
    public final Surface surface;
    public boolean closed;
    private Executor executor;
    private Consumer<? super SurfaceOutput> listener;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    /** Returns the surface; the listener hears on the executor when the camera asks to close it. */
    public Surface G(Executor executor, Consumer<? super SurfaceOutput> listener) {
        this.executor = executor;
        this.listener = listener;
        return surface;
    }

    /** The camera asks for this output to be closed. */
    public void requestClose() {
        executor.execute(() -> listener.accept(this));
    }

    public void close() {
        closed = true;
    }
}
