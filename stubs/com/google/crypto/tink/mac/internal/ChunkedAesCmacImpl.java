// Stand-in for Tink's ChunkedAesCmacImpl: AES-CMAC is never allowed in FIPS-only mode.
package com.google.crypto.tink.mac.internal;

import com.google.crypto.tink.FipsMode;

public final class ChunkedAesCmacImpl {
    public static final FipsMode.Compatibility a = FipsMode.Compatibility.NOT_FIPS;
}
