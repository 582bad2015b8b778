// Stand-in for mobile_scanner's MobileScanner: busy flag and preview texture.
package dev.steenbakker.mobile_scanner;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.Executor;

public class MobileScanner {
    /** Busy flag; the project clears it from a posted task. */
    public boolean a;
    public SurfaceTexture texture;

    /** Surface provider: a surface on the texture, at the requested size. */
    public static void a(MobileScanner scanner, Executor executor, SurfaceRequest request) {
        scanner.texture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        request.a(new Surface(scanner.texture), executor, Surface::release);
    }
}
