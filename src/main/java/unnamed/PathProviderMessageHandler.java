/*
 * Channel message handler that forwards each message and its reply to one static
 * Messages.PathProviderApi method, picked by the kind given at construction. This method neither
 * reads the message nor replies, so both are left to the called method.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;

public final class PathProviderMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Messages.PathProviderApi api;

    public PathProviderMessageHandler(Messages.PathProviderApi api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 0 to 5 map to e, b, g, a, d and f; any other kind, negatives included, goes to c.
        switch (kind) {
            case 0:
                Messages.PathProviderApi.e(api, message, reply);
                break;
            case 1:
                Messages.PathProviderApi.b(api, message, reply);
                break;
            case 2:
                Messages.PathProviderApi.g(api, message, reply);
                break;
            case 3:
                Messages.PathProviderApi.a(api, message, reply);
                break;
            case 4:
                Messages.PathProviderApi.d(api, message, reply);
                break;
            case 5:
                Messages.PathProviderApi.f(api, message, reply);
                break;
            default:
                Messages.PathProviderApi.c(api, message, reply);
                break;
        }
    }
}
