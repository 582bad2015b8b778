/*
 * Each call returns a new iterator over bytes, signed for kind 0 and unsigned otherwise.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ByteArrayIteratorSupplier(val bytes: ByteArray, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return bytes.iterator()
            else -> return bytes.asUByteArray().iterator()
        }
    }
}
