/*
 * LiveData observer whose kind routes each new value. Kind 0 passes a RemoteMessage to
 * FlutterFirebaseMessagingPlugin.f, kind 1 passes a String to FlutterFirebaseMessagingPlugin.g,
 * and any other kind hands the value to a ProducerScope through
 * ChannelSends.trySendIgnoringResult. The target and value types must match the kind, or the casts
 * throw ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.firebase.messaging.RemoteMessage;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import kotlinx.coroutines.channels.ProducerScope;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                FlutterFirebaseMessagingPlugin.f((FlutterFirebaseMessagingPlugin) target, (RemoteMessage) value);
                break;
            case 1:
                FlutterFirebaseMessagingPlugin.g((FlutterFirebaseMessagingPlugin) target, (String) value);
                break;
            default:
                ChannelSends.trySendIgnoringResult((ProducerScope) target, value);
                break;
        }
    }
}
