package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class SystemBarsCompat {

    public static WindowInsetsAnimation createAnimation(int mask, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(mask, interpolator, duration);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void enableLightStatusBars(WindowInsetsController controller) {
        // The first argument is the new appearance, the second the mask of bits it may change.
        // Passing the same bit for both sets only that bit.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Only casts, so a non-animation argument throws ClassCastException and anything else does
     * nothing.
     */
    public static void consumeAnimation(Object animation) {
        WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) animation;
    }

    public static void disableLightStatusBars(WindowInsetsController controller) {
        // A value of 0 under the light status bar mask clears only that bit and leaves the other
        // appearance bits alone.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void enableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void disableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
