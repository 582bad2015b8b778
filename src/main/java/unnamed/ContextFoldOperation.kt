// Uses CombinedContext, which the standard library declares internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Fold step for coroutine contexts: kind 0 joins elements into a comma-separated string, kind 1
 * adds an element to a context, and any other kind pairs the accumulator with the element.
 */
class ContextFoldOperation(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        acc: Any?,
        element: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val _acc = acc!! as String
                val _element = element!! as CoroutineContext.Element
                // The empty accumulator marks the first element, so no leading separator appears:
                // folding A then B gives "A, B".
                return if (_acc.isEmpty()) {
                    _element.toString()
                } else {
                    _acc + ", " + _element
                }
            }
            1 -> {
                val _acc = acc!! as CoroutineContext
                val _element = element!! as CoroutineContext.Element
                val removed = _acc.minusKey(_element.key)
                if (removed == EmptyCoroutineContext) return _element
                // The interceptor is taken out and re-added last so it stays outermost; e.g. acc
                // [A, Interceptor] plus B gives ((A, B), Interceptor).
                val interceptor = removed.get(ContinuationInterceptor.Key) ?: return CombinedContext(removed, _element)
                val left = removed.minusKey(ContinuationInterceptor.Key)
                return if (left == EmptyCoroutineContext) CombinedContext(_element, interceptor) else CombinedContext(CombinedContext(left, _element), interceptor)
            }
            2 -> {
                return acc to element
            }
            else -> {
                return acc to element
            }
        }
    }

}
