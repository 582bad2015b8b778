// Stand-in for AndroidX Window's SidecarWindowBackend: only its layout callback wrapper.
package androidx.window.layout.adapter.sidecar;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public final Consumer<WindowLayoutInfo> callback;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
            this.callback = callback;
        }

        /** Hands the layout info on to the wrapped consumer. */
        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
            // Calls at once; AndroidX runs the consumer on the wrapper's executor.
            wrapper.callback.accept(info);
        }
    }
}
