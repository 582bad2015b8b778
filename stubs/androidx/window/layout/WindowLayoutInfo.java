// Stand-in for AndroidX Window's WindowLayoutInfo: keeps the display features.
package androidx.window.layout;

import java.util.List;

public class WindowLayoutInfo {
    public final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
