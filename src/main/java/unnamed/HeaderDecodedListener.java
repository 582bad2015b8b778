/*
 * Forwards each ImageDecoder header callback to FlutterJNI.b, together with the long handle fixed
 * at construction, and passes decoder, info and source through unchanged.
 */
package unnamed;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final long nativeHandle;

    public HeaderDecodedListener(long nativeHandle) {
        super();
        this.nativeHandle = nativeHandle;

    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        FlutterJNI.b(nativeHandle, decoder, info, source);
    }
}
