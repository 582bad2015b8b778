// Stand-in for FlutterFire's FlutterFirebaseCorePlugin.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCorePlugin {
    /** Completes the source with the value. */
    public static void m(TaskCompletionSource<String> source, String value) {
        source.setResult(value);
    }
}
