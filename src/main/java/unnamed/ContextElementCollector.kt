/*
 * Fold callback that writes each context element into the shared array at the shared index, then
 * advances the index.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextElementCollector(
    @JvmField val elements: Array<CoroutineContext?>,
    @JvmField val index: Ref.IntRef,
) : Function2<Unit, CoroutineContext.Element, Unit> {
    override fun invoke(p1: Unit, p2: CoroutineContext.Element) {
        elements[index.element++] = p2
    }

}
