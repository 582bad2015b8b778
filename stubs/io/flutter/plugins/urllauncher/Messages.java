// Stand-in for url_launcher's Messages: its Api and channel handlers.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;
import java.util.Map;

public final class Messages {
    /** Handlers: args from the message list, call the api, reply with the result. */
    @SuppressWarnings("unchecked")
    public interface UrlLauncherApi {
        boolean canLaunchUrl(String url);
        boolean launchUrl(String url, Map<String, String> headers);
        boolean openUrlInApp(String url, boolean allowCustomTab, Map<String, String> headers);
        boolean supportsCustomTabs();
        void closeWebView();

        private static <T> T arg(Object message, int i) {
            return (T) ((List<?>) message).get(i);
        }

        /**
         * Each handler here replies with the bare result, or null for closeWebView, and lets
         * exceptions escape; Pigeon-generated handlers wrap results or caught errors in a list.
         */
        static void a(UrlLauncherApi api, Object m, Reply r) {
            r.reply(api.canLaunchUrl(arg(m, 0)));
        }

        static void b(UrlLauncherApi api, Object m, Reply r) {
            r.reply(api.launchUrl(arg(m, 0), arg(m, 1)));
        }

        static void c(UrlLauncherApi api, Object m, Reply r) {
            r.reply(api.openUrlInApp(arg(m, 0), arg(m, 1), arg(m, 2)));
        }

        static void d(UrlLauncherApi api, Object m, Reply r) {
            r.reply(api.supportsCustomTabs());
        }

        static void e(UrlLauncherApi api, Object m, Reply r) {
            api.closeWebView();
            r.reply(null);
        }
    }
}
