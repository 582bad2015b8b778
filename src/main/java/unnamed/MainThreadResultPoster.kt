/*
 * Takes either scanner start parameters (kind 0) or an exception (other kinds) and posts a
 * BinaryCaseRunnable carrying it and the channel result to the main looper, so nothing here
 * touches result on the calling thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters

import io.flutter.plugin.common.MethodChannel

import kotlin.Unit

class MainThreadResultPoster(
    @JvmField val result: MethodChannel.Result,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                val parameters = arg as MobileScannerStartParameters
                (Handler(Looper.getMainLooper())).post(BinaryCaseRunnable(23, result, parameters))
            }
            else -> {
                val error = arg as Exception
                (Handler(Looper.getMainLooper())).post(BinaryCaseRunnable(24, error, result))
            }
        }
    }

}
