// Stand-in for Flutter's ViewUtils: the per-view visitor and its focus test.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether the view has focus. */
    public static boolean a(View view) {
        return view.hasFocus();
    }
}
