// Stand-in for Firebase Crashlytics' CrashlyticsReportPersistence: orders report files.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class CrashlyticsReportPersistence {
    /** By name. */
    public static int c(File a, File b) {
        return a.getName().compareTo(b.getName());
    }

    /** Newest first. */
    public static int d(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
