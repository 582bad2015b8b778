/*
 * Zero-argument supplier whose kind picks the result: an iterator over the target array or
 * iterable, a reportFullyDrawn() call on an activity, the target itself, or a share provider
 * authority string.
 */
package unnamed

import androidx.activity.ComponentActivity

import dev.fluttercommunity.plus.share.Share

class MultiSupplier(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (target as DoubleArray).iterator()
            }
            1 -> {
                return (target as CharArray).iterator()
            }
            2 -> {
                return (target as FloatArray).iterator()
            }
            3 -> {
                return (target as BooleanArray).iterator()
            }
            4 -> {
                // The cast to Array<Any?> is unchecked on the JVM, so any object array, such as
                // Array<String>, passes.
                return (target as Array<Any?>).iterator()
            }
            5 -> {
                return (target as Iterable<*>).iterator()
            }
            6 -> {
                (target as ComponentActivity).reportFullyDrawn()
                return null
            }
            7 -> {
                return target
            }
            else -> {
                // The authority is the packageName of what a() returns followed by
                // .flutter.share_provider.
                return (target as Share).a().packageName + ".flutter.share_provider"
            }
        }
    }

}
