// Stand-in for CameraX's SurfaceProcessorNode: its output edges.
package androidx.camera.core.processing;

import java.util.HashMap;

public class SurfaceProcessorNode {
    public HashMap<Object, SurfaceEdge> c;
}
