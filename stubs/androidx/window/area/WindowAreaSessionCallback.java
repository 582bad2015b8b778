// Stand-in for AndroidX Window's WindowAreaSessionCallback.
package androidx.window.area;

public interface WindowAreaSessionCallback {
    void onSessionEnded(Throwable t);
}
