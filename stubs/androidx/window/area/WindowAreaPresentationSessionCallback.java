// Stand-in for AndroidX Window's WindowAreaPresentationSessionCallback.
package androidx.window.area;

public interface WindowAreaPresentationSessionCallback {
    void onSessionEnded(Throwable t);
}
