// Stand-in for Tink's HmacKey.
package com.google.crypto.tink.mac;

public class HmacKey extends com.google.crypto.tink.Key {
}
