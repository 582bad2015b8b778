// Stand-in for AndroidX Fragment's SpecialEffectsController: applies an operation's final visibility to its view.
package androidx.fragment.app;

import android.view.View;

public abstract class SpecialEffectsController {
    public void applyContainerChangesToOperation(Operation operation) {
        // AndroidX applies a final state that can also detach the view.
        operation.view.setVisibility(operation.finalVisibility);
    }

    public static class Operation {
        public final View view;
        public final int finalVisibility;

        public Operation(View view, int finalVisibility) {
            this.view = view;
            this.finalVisibility = finalVisibility;
        }
    }
}
