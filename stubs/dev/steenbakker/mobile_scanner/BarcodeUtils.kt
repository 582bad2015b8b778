// Stand-in for mobile_scanner's Barcode extension: a scanned barcode as the map sent to Dart.
package dev.steenbakker.mobile_scanner

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * This map has only three keys; the plugin's barcode map carries many more, such as corners and
 * type.
 */
fun Barcode.getData(): Map<String, Any?> =
    mapOf("rawValue" to rawValue, "displayValue" to displayValue, "format" to format)
