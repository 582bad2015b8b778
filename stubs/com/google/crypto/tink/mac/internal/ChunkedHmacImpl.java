// Stand-in for Tink's ChunkedHmacImpl: HMAC in FIPS-only mode needs BoringCrypto.
package com.google.crypto.tink.mac.internal;

import com.google.crypto.tink.FipsMode;

public final class ChunkedHmacImpl {
    public static final FipsMode.Compatibility a = FipsMode.Compatibility.REQUIRES_BORINGCRYPTO;
}
