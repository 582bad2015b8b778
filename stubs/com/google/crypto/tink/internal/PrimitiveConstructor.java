// Stand-in for Tink's PrimitiveConstructor.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import java.security.GeneralSecurityException;

/**
 * Holds only the function interface.
 */
public final class PrimitiveConstructor {
    public interface PrimitiveConstructionFunction<K extends Key, P> {
        P constructPrimitive(K key) throws GeneralSecurityException;
    }
}
