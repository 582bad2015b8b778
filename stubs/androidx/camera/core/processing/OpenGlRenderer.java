// Stand-in for CameraX's OpenGlRenderer: keeps its state and output surfaces; draws nothing.
package androidx.camera.core.processing;

import android.view.Surface;

import androidx.camera.core.DynamicRange;

import java.util.HashMap;
import java.util.Map;

public class OpenGlRenderer {
    public static final Object t = new Object();
    private static int nextTextureId = 1;
    public final Map<Surface, Object> b = new HashMap<>();
    public int i;
    public DynamicRange dynamicRange;
    private Thread glThread;

    public void init(DynamicRange dynamicRange) {
        d(false);
        this.dynamicRange = dynamicRange;
        glThread = Thread.currentThread();
        // CameraX builds an EGL context, shaders and a GL texture here; this only records the
        // thread and counts ids.
        i = nextTextureId++;
    }

    /** Throws unless the renderer is initialised as expected. */
    public void d(boolean initialized) {
        if ((glThread != null) != initialized) {
            throw new IllegalStateException(initialized ? "OpenGlRenderer is not initialized"
                    : "OpenGlRenderer is already initialized");
        }
    }

    /** Throws unless called on the thread that initialised the renderer. */
    public void c() {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not in the GL thread");
        }
    }

    public void release() {
        b.clear();
        glThread = null;
    }
}
