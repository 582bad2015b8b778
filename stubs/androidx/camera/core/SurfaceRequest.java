// Stand-in for CameraX's SurfaceRequest: a camera's request for a surface of one size.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size b;
    public Surface surface;
    private Executor executor;
    private Consumer<? super Surface> listener;

    public SurfaceRequest(Size resolution) {
        this.b = resolution;
    }

    /** Provides the surface; the listener hears on the executor when the camera is done with it. */
    public void a(Surface surface, Executor executor, Consumer<? super Surface> listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /** The camera stops using the provided surface. */
    public void release() {
        executor.execute(() -> listener.accept(surface));
    }
}
