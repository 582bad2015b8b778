// Stand-in for CameraX's WaitForRepeatingRequestStart: holds the completer of the start it waits for.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    public CallbackToFutureAdapter.Completer d;
}
