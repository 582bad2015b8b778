// Stand-in for Flutter's EventChannel: only the sink that events go to.
package io.flutter.plugin.common;

public final class EventChannel {
    /**
     * Flutter's EventSink also has error and endOfStream, which this stub leaves out.
     */
    public interface EventSink {
        void success(Object event);
    }
}
