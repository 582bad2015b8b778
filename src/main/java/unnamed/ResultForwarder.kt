package unnamed

import androidx.camera.core.ZoomState

import com.google.mlkit.vision.barcode.common.Barcode

import dev.steenbakker.mobile_scanner.getData

import kotlin.Unit

/**
 * Adapts a value before handing it to callback; kind picks the adaptation, and every branch but
 * the last returns Unit.
 */
class ResultForwarder(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val barcodeList = (it as List<Barcode>).map(Barcode::getData)
                // An empty barcode list is reported as null, so callback sees either a non-empty
                // list of converted barcodes or null.
                if (barcodeList.isNotEmpty()) {
                    callback.invoke(barcodeList)
                } else {
                    callback.invoke(null)
                }
                return Unit
            }
            1 -> {
                // A non-Int value throws ClassCastException before callback runs.
                callback.invoke(it as Int)
                return Unit
            }
            2 -> {
                callback.invoke((it as ZoomState).d().toDouble())
                return Unit
            }
            else -> {
                // Forwards the value and hands it back unchanged
                callback.invoke(it)
                return it
            }
        }
    }

}
