// Stand-in for CameraX's NoMetadataImageReader.
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

public class NoMetadataImageReader implements ImageReaderProxy {
}
