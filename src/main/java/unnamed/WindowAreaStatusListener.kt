/*
 * Window area status listener: each status goes to the controller's f() first, then a copied list
 * of the values from WindowAreaControllerImpl.a is offered to the producer channel without
 * suspending.
 */
package unnamed

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.extensions.core.util.function.Consumer

import kotlinx.coroutines.channels.ProducerScope

class WindowAreaStatusListener(
    @JvmField val windowAreaController: WindowAreaControllerImpl,
    @JvmField val producerScope: ProducerScope<List<Any?>>
) : Consumer<ExtensionWindowAreaStatus> {
    override fun accept(value: ExtensionWindowAreaStatus) {
        windowAreaController.f(value)
        this.producerScope.channel.trySend(WindowAreaControllerImpl.a(windowAreaController).values.toList())
    }
}
