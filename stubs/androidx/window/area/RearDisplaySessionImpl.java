// Stand-in for AndroidX Window's RearDisplaySessionImpl.
package androidx.window.area;

public class RearDisplaySessionImpl {
}
