// Stand-in for mobile_scanner's MobileScannerHandler: keeps the strings posted to it.
package dev.steenbakker.mobile_scanner;

import java.util.List;

public class MobileScannerHandler {
    public List<String> received;

    public static void b(MobileScannerHandler handler, List<String> values) {
        handler.received = values;
    }
}
