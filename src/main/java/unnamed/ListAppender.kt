/*
 * Appends each String argument to list and returns Unit; both kind branches do the same, and a
 * non-String argument throws ClassCastException.
 */
package unnamed

import kotlin.Unit

class ListAppender(
    @JvmField val list: ArrayList<String>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        val value = it as String
        when (kind) {
            0 -> {
                list.add(value)
                return Unit
            }
            else -> {
                list.add(value)
                return Unit
            }
        }
    }

}
