// Stand-in for shared_preferences' Messages: its Api and channel handlers.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.List;
import java.util.Map;

public final class Messages {
    /** Handlers: args from the message list, call the api, reply with the result. */
    @SuppressWarnings("unchecked")
    public interface SharedPreferencesApi {
        boolean remove(String key);
        boolean setBool(String key, boolean value);
        boolean setString(String key, String value);
        boolean setInt(String key, long value);
        boolean setDouble(String key, double value);
        boolean setStringList(String key, List<String> value);
        boolean clear(String prefix);
        Map<String, Object> getAll(String prefix);
        Object get(String key);

        private static <T> T arg(Object message, int i) {
            return (T) ((List<?>) message).get(i);
        }

        /**
         * Each handler here replies with the bare result and lets exceptions escape, unlike
         * Pigeon-generated handlers, which reply with a list wrapping the result, or an error list
         * built from a caught exception.
         */
        static void a(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.remove(arg(m, 0)));
        }

        static void b(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.setBool(arg(m, 0), arg(m, 1)));
        }

        static void c(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.setString(arg(m, 0), arg(m, 1)));
        }

        static void d(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.setInt(arg(m, 0), ((Number) arg(m, 1)).longValue()));
        }

        static void e(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.setDouble(arg(m, 0), ((Number) arg(m, 1)).doubleValue()));
        }

        static void f(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.setStringList(arg(m, 0), arg(m, 1)));
        }

        static void g(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.clear(arg(m, 0)));
        }

        static void h(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.getAll(arg(m, 0)));
        }

        static void i(SharedPreferencesApi api, Object m, Reply r) {
            r.reply(api.get(arg(m, 0)));
        }
    }
}
