// Stand-in for AndroidX Window's EmbeddingCompat: hands split lists on to the callback.
package androidx.window.embedding;

import java.util.List;

public class EmbeddingCompat {
    /** Hands the split list from this backend on to the callback. */
    public static void a(EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback, EmbeddingCompat compat, List<?> splitInfo) {
        callback.onSplitInfoChanged(splitInfo);
    }
}
