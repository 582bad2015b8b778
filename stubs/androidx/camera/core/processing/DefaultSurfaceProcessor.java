// Stand-in for CameraX's DefaultSurfaceProcessor: runs its renderer on a GL thread of its own and
// keeps its output surfaces.
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.SurfaceOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import unnamed.CapturedCallbacks;

public class DefaultSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final OpenGlRenderer a = new OpenGlRenderer();
    public final Executor c;
    public final Handler d;
    public final Map<SurfaceOutput, Surface> h = new HashMap<>();
    public int i;
    public boolean j;
    public int frames;
    private final HandlerThread glThread = new HandlerThread("GL Thread");

    public DefaultSurfaceProcessor(DynamicRange dynamicRange) {
        glThread.start();
        d = new Handler(glThread.getLooper());
        c = task -> {
            if (!d.post(task)) {
                throw new RejectedExecutionException("GL thread has quit");
            }
        };
        try {
            CallbackToFutureAdapter.a(new CapturedCallbacks(this, dynamicRange)).get();
        } catch (Exception e) {
            glThread.quitSafely();
            throw new IllegalStateException("Failed to create DefaultSurfaceProcessor", e);
        }
    }

    /** Releases everything once a release was asked for and no input surface is left. */
    public void a() {
        if (j && i == 0) {
            for (SurfaceOutput output : h.keySet()) {
                output.close();
            }
            h.clear();
            a.release();
            glThread.quitSafely();
        }
    }

    /** Runs task on the GL thread, or onFailure if the processor can no longer run it. */
    public void b(Runnable task, Runnable onFailure) {
        try {
            c.execute(() -> {
                if (j) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    /**
     * This stub only counts frames, whereas CameraX's DefaultSurfaceProcessor updates the texture
     * image here and renders the frame to each output surface.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frames++;
    }
}
