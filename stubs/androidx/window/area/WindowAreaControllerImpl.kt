// Stand-in for AndroidX Window's WindowAreaControllerImpl: keeps the window-area statuses.
package androidx.window.area

import androidx.window.extensions.area.ExtensionWindowAreaStatus

class WindowAreaControllerImpl {
    @JvmField val statuses = LinkedHashMap<String, Any>()

    /** Keeps the rear-display status. */
    fun e(status: Int) {
        statuses["rearDisplay"] = status
    }

    /** Keeps the rear-display presentation status. */
    fun f(status: ExtensionWindowAreaStatus) {
        statuses["rearDisplayPresentation"] = status
    }

    companion object {
        @JvmStatic fun a(controller: WindowAreaControllerImpl): Map<String, Any> = controller.statuses
    }

    /** Keeps the started session; b ends it and tells the callback. */
    class RearDisplaySessionConsumer(@JvmField val callback: WindowAreaSessionCallback) {
        @JvmField var session: RearDisplaySessionImpl? = null

        companion object {
            @JvmStatic fun a(consumer: RearDisplaySessionConsumer, session: RearDisplaySessionImpl) {
                consumer.session = session
            }

            @JvmStatic fun b(consumer: RearDisplaySessionConsumer) {
                consumer.session = null
                consumer.callback.onSessionEnded(null)
            }
        }
    }
}
