// Stand-in for path_provider's Messages: its Api and channel handlers.
package io.flutter.plugins.pathprovider;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;

public final class Messages {
    /** Handlers: args from the message list, call the api, reply with the result. */
    public interface PathProviderApi {
        String getTemporaryPath();
        String getApplicationSupportPath();
        String getApplicationDocumentsPath();
        String getApplicationCachePath();
        String getExternalStoragePath();
        List<String> getExternalCachePaths();
        List<String> getExternalStoragePaths(int directory);

        /**
         * Each handler here replies with the bare result and lets exceptions escape, unlike
         * Pigeon-generated handlers, which reply with a list wrapping the result, or an error list
         * built from a caught exception.
         */
        static void a(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getTemporaryPath());
        }

        static void b(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getApplicationSupportPath());
        }

        static void c(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getApplicationDocumentsPath());
        }

        static void d(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getApplicationCachePath());
        }

        static void e(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getExternalStoragePath());
        }

        static void f(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getExternalCachePaths());
        }

        static void g(PathProviderApi api, Object m, Reply r) {
            r.reply(api.getExternalStoragePaths(((Number) ((List<?>) m).get(0)).intValue()));
        }
    }
}
