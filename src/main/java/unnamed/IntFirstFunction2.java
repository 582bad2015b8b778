/*
 * Function2 wrapper that requires a non-null Integer first argument, calls the delegate with both
 * arguments, discards the delegate's result and returns the second argument unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntFirstFunction2 implements Function2 {

    public final Function2 delegate;

    public IntFirstFunction2(Function2 delegate) {
        this.delegate = delegate;
    }

    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        num.intValue();
        delegate.invoke(num, obj2);
        return obj2;
    }
}
