// Stand-in for Firebase Crashlytics' UserMetadata: keeps the entries and the last saved copy.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
    public final List<String> entries = new ArrayList<>();
    public List<String> saved;

    /** Saves a copy of the entries. */
    public static void a(UserMetadata metadata) {
        metadata.saved = new ArrayList<>(metadata.entries);
    }

    /** Replaces the entries. */
    public static void b(UserMetadata metadata, List<String> entries) {
        metadata.entries.clear();
        metadata.entries.addAll(entries);
    }
}
