// Stand-in for AndroidX Fragment's FragmentTransition: sets the visibility of views.
package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

public final class FragmentTransition {
    public static void setViewVisibility(ArrayList<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
