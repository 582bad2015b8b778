// Stand-in for Firebase Messaging's ImageDownload: loads a notification image from its URL.
package com.google.firebase.messaging;

import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownload {
    public final URL url;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Downloads and decodes the image into the source (a Bitmap), or fails it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(ImageDownload download, TaskCompletionSource source) {
        try (InputStream in = download.url.openStream()) {
            source.setResult(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            source.setException(e);
        }
    }
}
