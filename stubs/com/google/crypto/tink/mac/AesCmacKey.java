// Stand-in for Tink's AesCmacKey.
package com.google.crypto.tink.mac;

public class AesCmacKey extends com.google.crypto.tink.Key {
}
