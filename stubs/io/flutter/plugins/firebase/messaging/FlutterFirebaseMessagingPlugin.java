// Stand-in for FlutterFire's FlutterFirebaseMessagingPlugin: keeps messages and token.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class FlutterFirebaseMessagingPlugin {
    public final List<RemoteMessage> messages = new ArrayList<>();
    public String token;

    /** A message arrived. */
    public static void f(FlutterFirebaseMessagingPlugin plugin, RemoteMessage message) {
        plugin.messages.add(message);
    }

    /** The token was refreshed. */
    public static void g(FlutterFirebaseMessagingPlugin plugin, String token) {
        plugin.token = token;
    }

    /** Answers a call with the task's outcome. */
    public static void q(FlutterFirebaseMessagingPlugin plugin, MethodChannel.Result result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error("firebase_messaging", task.getException().getMessage(), null);
        }
    }
}
