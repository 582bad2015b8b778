/*
 * Single-argument mapping whose kind picks the result: an iterator from a sequence or iterable,
 * the argument itself, the value inside an IndexedValue, a null test, or a String cast or
 * conversion.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlin.sequences.Sequence

class ElementTransformer(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return (p1 as Sequence<*>).iterator()
            }
            1 -> {
                return (p1 as Iterable<*>).iterator()
            }
            2 -> {
                return p1
            }
            3 -> {
                return (p1 as IndexedValue<*>).value
            }
            4 -> {
                // Returns a Boolean that is true only for null input.
                return p1 == null
            }
            5 -> {
                return p1 as String
            }
            6 -> {
                // Kinds 6, 7 and every other unlisted kind all convert a CharSequence with
                // toString().
                return (p1 as CharSequence).toString()
            }
            7 -> {
                return (p1 as CharSequence).toString()
            }
            else -> {
                return (p1 as CharSequence).toString()
            }
        }
    }

}
