// Stand-in for ML Kit's Barcode: one scanned code's values.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public String rawValue;
    public String displayValue;
    public int format;
}
