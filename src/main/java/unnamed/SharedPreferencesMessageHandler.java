/*
 * Channel message handler that forwards each message and its reply to one static
 * Messages.SharedPreferencesApi method, picked by the kind given at construction. It does not
 * inspect the message or reply itself, so the chosen method alone decides what is answered.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

public final class SharedPreferencesMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Messages.SharedPreferencesApi api;

    public SharedPreferencesMessageHandler(Messages.SharedPreferencesApi api, int kind) {
        this.kind = kind;
        this.api = api;

    }

    @Override // BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 0 to 7 map to g, e, h, d, b, i, c and a; any other kind, negatives included, goes
        // to f, so kind 9 reaches the same method as kind 8.
        switch (this.kind) {
            case 0:
                Messages.SharedPreferencesApi.g(this.api, message, reply);
                break;
            case 1:
                Messages.SharedPreferencesApi.e(this.api, message, reply);
                break;
            case 2:
                Messages.SharedPreferencesApi.h(this.api, message, reply);
                break;
            case 3:
                Messages.SharedPreferencesApi.d(this.api, message, reply);
                break;
            case 4:
                Messages.SharedPreferencesApi.b(this.api, message, reply);
                break;
            case 5:
                Messages.SharedPreferencesApi.i(this.api, message, reply);
                break;
            case 6:
                Messages.SharedPreferencesApi.c(this.api, message, reply);
                break;
            case 7:
                Messages.SharedPreferencesApi.a(this.api, message, reply);
                break;
            default:
                Messages.SharedPreferencesApi.f(this.api, message, reply);
                break;
        }
    }
}
