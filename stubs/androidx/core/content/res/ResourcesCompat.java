// Stand-in for AndroidX Core's ResourcesCompat: only its font callback.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    public abstract static class FontCallback {
        /** Receives the retrieved font. */
        public abstract void b(Typeface typeface);
    }
}
