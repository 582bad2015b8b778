// Stand-in for connectivity_plus' ConnectivityBroadcastReceiver.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver {
    public Connectivity a;
    public EventChannel.EventSink b;
}
