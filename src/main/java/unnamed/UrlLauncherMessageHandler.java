/*
 * Channel message handler that forwards each message and its reply to one static
 * Messages.UrlLauncherApi method, picked by the kind given at construction. It does not read the
 * message or send a reply itself, so the chosen method is responsible for both.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.Messages;

public final class UrlLauncherMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Messages.UrlLauncherApi api;

    public UrlLauncherMessageHandler(Messages.UrlLauncherApi api, int kind) {
        this.kind = kind;
        this.api = api;

    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Kinds 0 to 3 map to c, b, a and e; any other kind, negatives included, goes to d.
        switch (this.kind) {
            case 0:
                Messages.UrlLauncherApi.c(this.api, message, reply);
                break;
            case 1:
                Messages.UrlLauncherApi.b(this.api, message, reply);
                break;
            case 2:
                Messages.UrlLauncherApi.a(this.api, message, reply);
                break;
            case 3:
                Messages.UrlLauncherApi.e(this.api, message, reply);
                break;
            default:
                Messages.UrlLauncherApi.d(this.api, message, reply);
                break;
        }
    }
}
