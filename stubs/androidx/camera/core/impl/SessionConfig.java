// Stand-in for CameraX's SessionConfig: only its error listener.
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface ErrorListener {
        void a();
    }
}
