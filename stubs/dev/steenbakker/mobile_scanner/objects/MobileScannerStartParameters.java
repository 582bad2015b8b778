// Stand-in for mobile_scanner's MobileScannerStartParameters: what a started scanner reports.
package dev.steenbakker.mobile_scanner.objects;

public class MobileScannerStartParameters {
    /** a width, b height, c torchable, d textureId, e numberOfCameras. */
    public double a;
    public double b;
    public boolean c;
    public long d;
    public int e;
}
