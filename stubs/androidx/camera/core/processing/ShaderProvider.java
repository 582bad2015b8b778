// Stand-in for CameraX's ShaderProvider: only the default provider.
package androidx.camera.core.processing;

public interface ShaderProvider {
    ShaderProvider a = new ShaderProvider() {
    };
}
