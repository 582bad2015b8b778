/*
 * Supplies an iterator over the array: kind 0 yields Long values, any other kind reads the same
 * storage as unsigned ULong values.
 */
package unnamed

class LongArrayIteratorFactory(
    @JvmField val array: LongArray,
    @JvmField val kind: Int,
) : Function0<Any?> {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return array.iterator()
            }
            else -> {
                return array.asULongArray().iterator()
            }
        }
    }

}
