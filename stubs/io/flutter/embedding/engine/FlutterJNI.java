// Stand-in for Flutter's FlutterJNI: keeps decoded image header sizes by native handle.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;
import android.util.Size;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterJNI {
    public static final Map<Long, Size> headerSizes = new ConcurrentHashMap<>();

    /** Image header decoded: records its size. */
    public static void b(long handle, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        headerSizes.put(handle, info.getSize());
    }
}
