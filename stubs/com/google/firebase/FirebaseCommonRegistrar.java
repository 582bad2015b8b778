// Stand-in for Firebase's FirebaseCommonRegistrar: version extractors that read the app and device.
package com.google.firebase;

import android.content.Context;
import android.os.Build;

public class FirebaseCommonRegistrar {
    /** The app's target SDK. */
    public static String a(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    /** The app's min SDK. */
    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    /** The device brand. */
    public static String c(Context context) {
        return Build.BRAND;
    }

    /** The package that installed the app, or null. */
    public static String d(Context context) {
        // Raw and possibly null; Firebase gives empty for null and underscores spaces and slashes.
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
