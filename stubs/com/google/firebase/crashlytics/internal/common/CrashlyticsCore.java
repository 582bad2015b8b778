// Stand-in for Firebase Crashlytics' CrashlyticsCore: keeps the custom keys and logged errors.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashlyticsCore {
    public final Map<String, String> keys = new HashMap<>();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();

    /** Sets custom keys. */
    public static void h(CrashlyticsCore core, Map<String, String> keys) {
        core.keys.putAll(keys);
    }

    /** Records a non-fatal error. */
    public static void c(CrashlyticsCore core, Throwable error) {
        core.errors.add(error);
    }

    /** Logs a message. */
    public static void d(CrashlyticsCore core, String message) {
        core.logs.add(message);
    }
}
