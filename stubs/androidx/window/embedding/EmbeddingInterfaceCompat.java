// Stand-in for AndroidX Window's EmbeddingInterfaceCompat: only its callback.
package androidx.window.embedding;

import java.util.List;

public interface EmbeddingInterfaceCompat {
    interface EmbeddingCallbackInterface {
        void onSplitInfoChanged(List<?> splitInfo);
    }
}
