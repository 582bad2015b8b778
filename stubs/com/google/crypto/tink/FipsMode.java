// Stand-in for Tink's FIPS settings: process-wide, off and without BoringCrypto by default.
package com.google.crypto.tink;

public final class FipsMode {
    public static boolean onlyFips;
    public static boolean boringCryptoAvailable;

    public enum Compatibility {
        NOT_FIPS, REQUIRES_BORINGCRYPTO;

        /** Whether the algorithm may be used under the current settings. */
        public boolean a() {
            return !onlyFips || (this == REQUIRES_BORINGCRYPTO && boringCryptoAvailable);
        }
    }
}
