// Stand-in for Firebase Crashlytics' SessionReportingCoordinator.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute;

public class SessionReportingCoordinator {
    /** Orders custom attributes by key. */
    public static int c(CustomAttribute a, CustomAttribute b) {
        return a.key.compareTo(b.key);
    }
}
