/*
 * Supplies an iterator over the array: kind 0 yields Short values, any other kind reads the same
 * storage as unsigned UShort values.
 */
package unnamed

class ShortArrayIteratorFactory(
    @JvmField val array: ShortArray,
    @JvmField val kind: Int,
) : Function0<Any?> {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return array.iterator()
            }
            else -> {
                return array.asUShortArray().iterator()
            }
        }
    }

}
