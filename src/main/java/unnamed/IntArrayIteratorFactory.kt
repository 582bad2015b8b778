/*
 * Supplies an iterator over the array: kind 0 yields Int values, any other kind reads the same
 * storage as unsigned UInt values.
 */
package unnamed

class IntArrayIteratorFactory(
    @JvmField val kind: Int,
    @JvmField val array: IntArray,
) : Function0<Any?> {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return array.iterator()
            }
            else -> {
                return array.asUIntArray().iterator()
            }
        }
    }

}
