// Stand-in for AndroidX Window's SplitInfo.
package androidx.window.embedding;

public class SplitInfo {
}
