/*
 * Forwards a back invocation to a FlutterActivity's onBackPressed when kind is 0, and otherwise
 * invokes target as a no-argument function.
 */
package unnamed

import android.window.OnBackInvokedCallback

import io.flutter.embedding.android.FlutterActivity

import kotlin.jvm.functions.Function0

class BackInvokedCallbackAdapter(val target: Any?, val kind: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as FlutterActivity).onBackPressed()
            else -> {
                val callback = target as Function0<Unit>
                callback.invoke()
            }
        }
    }
}
