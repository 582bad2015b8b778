// Stand-in for Firebase Crashlytics' DataTransportCrashlyticsReportSender: encodes a report.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataTransportCrashlyticsReportSender {
    /** The report as UTF-8 JSON: {"customAttributes":{key:value,...}}. */
    public static byte[] a(CrashlyticsReport report) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (CrashlyticsReport.CustomAttribute attribute : report.customAttributes) {
            attributes.put(attribute.key, attribute.value);
        }
        // Only custom attributes are encoded; Crashlytics' own sender serialises the whole report
        // to JSON.
        return new JSONObject(Collections.singletonMap("customAttributes", new JSONObject(attributes)))
                .toString().getBytes(StandardCharsets.UTF_8);
    }
}
