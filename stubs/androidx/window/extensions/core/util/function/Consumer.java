// Stand-in for AndroidX Window Extensions' Consumer.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
