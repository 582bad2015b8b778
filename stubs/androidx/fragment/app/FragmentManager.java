// Stand-in for AndroidX Fragment's FragmentManager: keeps the back-stack listeners.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    /** The back-stack-changed listeners. */
    public ArrayList<OnBackStackChangedListener> o = new ArrayList<>();

    public interface OnBackStackChangedListener {
    }
}
