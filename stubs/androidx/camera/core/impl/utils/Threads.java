// Stand-in for CameraX's Threads.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
