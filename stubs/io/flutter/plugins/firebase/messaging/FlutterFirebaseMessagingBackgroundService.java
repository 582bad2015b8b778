// Stand-in for FlutterFire's background messaging service: records handled intents.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final List<Intent> handled = new Vector<>();

    /** Handles a message intent, then releases the latch. */
    public static void a(Intent intent, CountDownLatch latch) {
        handled.add(intent);
        latch.countDown();
    }
}
