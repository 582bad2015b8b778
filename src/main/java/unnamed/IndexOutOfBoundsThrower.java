/*
 * Function1 that never returns normally: invoke always throws an IndexOutOfBoundsException whose
 * message uses the stored index, not the argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexOutOfBoundsThrower implements Function1 {

    public final int mode;
    public final int index;

    public IndexOutOfBoundsThrower(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // Mode 0 gives the Collection message and any other mode the Sequence one; with index 5
        // and mode 0 the text is "Collection doesn't contain element at index 5."
        switch (mode) {
            case 0:
                throw new IndexOutOfBoundsException(
                        "Collection doesn't contain element at index " + index + ".");
            default:
                throw new IndexOutOfBoundsException(
                        "Sequence doesn't contain element at index " + index + ".");
        }
    }
}
