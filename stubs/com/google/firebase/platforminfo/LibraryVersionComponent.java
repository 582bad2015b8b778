// Stand-in for Firebase's LibraryVersionComponent.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    /**
     * Flutter's VersionExtractor is generic in its context type; this one takes any Object.
     */
    public interface VersionExtractor {
        String extract(Object context);
    }
}
