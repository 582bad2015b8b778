// Stand-in for FirebaseCrashlytics: logs and keeps the failures handed to it.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    public static final List<Exception> failures = new ArrayList<>();

    /** Reports a failed task. */
    public static void a(Exception e) {
        Log.e("FirebaseCrashlytics", "Task failed", e);
        failures.add(e);
    }
}
