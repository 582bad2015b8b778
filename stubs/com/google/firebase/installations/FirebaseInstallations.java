// Stand-in for Firebase's FirebaseInstallations: keeps the installation id it creates.
package com.google.firebase.installations;

import java.util.UUID;

public class FirebaseInstallations {
    public String fid;

    /** Registers the installation: creates its id once. */
    public static void d(FirebaseInstallations installations) {
        if (installations.fid == null) {
            installations.fid = UUID.randomUUID().toString();
        }
    }
}
