// Stand-in for CameraX's SafeCloseImageReaderProxy: a reader that can be closed safely.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class SafeCloseImageReaderProxy implements ImageReaderProxy {
    public boolean closed;

    /** Closes the reader. */
    public void a() {
        closed = true;
    }
}
