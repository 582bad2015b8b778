// Stand-in for Firebase Messaging's FcmBroadcastProcessor: turns a delivery task into a result code.
package com.google.firebase.messaging;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    /** The task's result code; a failed task throws. */
    public static Integer c(Task<Integer> task) {
        return task.getResult();
    }

    /** The task's result code; a failed task gives RESULT_CANCELED. */
    public static Integer d(Task<Integer> task) {
        return task.isSuccessful() ? task.getResult() : Activity.RESULT_CANCELED;
    }
}
