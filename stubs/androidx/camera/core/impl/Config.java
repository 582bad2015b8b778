// Stand-in for CameraX's Config: an option has an id.
package androidx.camera.core.impl;

public interface Config {
    interface Option<T> {
        /** The option's id. */
        String c();
    }

    interface OptionMatcher {
    }
}
