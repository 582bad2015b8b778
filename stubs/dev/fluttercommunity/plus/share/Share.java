// Stand-in for share_plus' Share: the context it shares from.
package dev.fluttercommunity.plus.share;

import android.content.Context;

public class Share {
    public Context context;

    /** The context to share from. */
    public Context a() {
        return context;
    }
}
