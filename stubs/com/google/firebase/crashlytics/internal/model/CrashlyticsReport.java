// Stand-in for Firebase Crashlytics' CrashlyticsReport: a report's custom attributes.
package com.google.firebase.crashlytics.internal.model;

import java.util.List;

public class CrashlyticsReport {
    public final List<CustomAttribute> customAttributes;

    public CrashlyticsReport(List<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
    }

    /**
     * Public fields here; Crashlytics' attribute exposes getKey and getValue instead.
     */
    public static class CustomAttribute {
        public final String key;
        public final String value;

        public CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
