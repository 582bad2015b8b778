// Stand-in for CameraX's ImageAnalysis: only its default config.
package androidx.camera.core;

public final class ImageAnalysis {
    public static final Object s = new Object();
}
