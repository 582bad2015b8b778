/*
 * Predicate returning false only for the first element equal to target and true otherwise, so a
 * filter with it drops one occurrence.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstOccurrenceFilter(
    @JvmField val seen: Ref.BooleanRef,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        if (!seen.element && it == target) {
            seen.element = true
            return false
        }
        return true
    }

}
