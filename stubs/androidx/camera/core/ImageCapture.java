// Stand-in for CameraX's ImageCapture: only its default config.
package androidx.camera.core;

public final class ImageCapture {
    public static final Defaults v = new Defaults();

    public static final class Defaults {
    }
}
