// Stand-in for AndroidX Window Extensions' ExtensionWindowAreaStatus.
package androidx.window.extensions.area;

public class ExtensionWindowAreaStatus {
}
