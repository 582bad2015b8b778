// Stand-in for mobile_scanner's BarcodeHandler: publishes scanner events to its event sink.
package dev.steenbakker.mobile_scanner;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public class BarcodeHandler {
    public EventChannel.EventSink sink;

    public static void a(BarcodeHandler handler, Map<String, Object> event) {
        handler.sink.success(event);
    }
}
