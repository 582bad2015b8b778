// Stand-in for CameraX's SurfaceEdge: an edge of the surface graph that can be closed.
package androidx.camera.core.processing;

public class SurfaceEdge {
    public boolean n;
    public boolean closed;

    /** Closes the edge. */
    public void c() {
        // Only sets the flag; CameraX also closes the edge's surfaces.
        closed = true;
    }
}
