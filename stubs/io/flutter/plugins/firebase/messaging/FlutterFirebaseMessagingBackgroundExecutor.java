// Stand-in for FlutterFire's background executor: records how the isolate is started.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public FlutterLoader loader;
    public FlutterShellArgs shellArgs;
    public long callbackHandle;

    /** Starts the background isolate. */
    public static void b(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader,
            FlutterShellArgs shellArgs, long callbackHandle) {
        executor.loader = loader;
        executor.shellArgs = shellArgs;
        executor.callbackHandle = callbackHandle;
    }
}
