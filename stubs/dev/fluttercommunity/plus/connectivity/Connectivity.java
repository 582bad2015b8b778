// Stand-in for connectivity_plus' Connectivity: the manager and connection types.
package dev.fluttercommunity.plus.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import static android.net.NetworkCapabilities.*;

import java.util.ArrayList;
import java.util.List;

public class Connectivity {
    public ConnectivityManager a;

    /** Connection types of the capabilities; "none" without internet. */
    public static List<String> a(NetworkCapabilities caps) {
        List<String> types = new ArrayList<>();
        if (caps != null && caps.hasCapability(NET_CAPABILITY_INTERNET)) {
            int[] transports = {TRANSPORT_WIFI, TRANSPORT_ETHERNET, TRANSPORT_VPN, TRANSPORT_CELLULAR, TRANSPORT_BLUETOOTH};
            String[] names = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};
            for (int i = 0; i < names.length; i++) {
                if (caps.hasTransport(transports[i])) {
                    types.add(names[i]);
                }
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }
}
