// Stand-in for Flutter's PlatformViewsController: counts the runs of its posted task.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public int runs;

    /** The controller's posted task. */
    public static void c(PlatformViewsController controller) {
        controller.runs++;
    }
}
