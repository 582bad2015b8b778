// Stand-in for AndroidX Window's ExtensionEmbeddingBackend: only its split listener wrapper.
package androidx.window.embedding;

import androidx.core.util.Consumer;
import java.util.List;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public final Consumer<List<SplitInfo>> callback;

        public SplitListenerWrapper(Consumer<List<SplitInfo>> callback) {
            this.callback = callback;
        }

        /** Hands the split list on to the wrapped consumer. */
        public static void a(SplitListenerWrapper wrapper, List<SplitInfo> splitInfo) {
            // AndroidX keeps only splits with the listener's activity and skips unchanged lists.
            wrapper.callback.accept(splitInfo);
        }
    }
}
