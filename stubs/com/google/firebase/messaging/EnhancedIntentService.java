// Stand-in for Firebase Messaging's EnhancedIntentService: keeps the intents whose work finished.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class EnhancedIntentService {
    public final List<Intent> finished = new ArrayList<>();

    /** The task handling the intent completed. */
    public static void b(EnhancedIntentService service, Intent intent, Task<?> task) {
        service.finished.add(intent);
    }
}
