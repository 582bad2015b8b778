// Stand-in for Firebase Messaging's MessagingClientEventExtension: a client event to encode.
package com.google.firebase.messaging.reporting;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Flutter's real class encodes the event as protobuf bytes, not as JSON text.
 */
public class MessagingClientEventExtension {
    public final Map<String, ?> event;

    public MessagingClientEventExtension(Map<String, ?> event) {
        this.event = event;
    }

    /** The event as UTF-8 JSON. */
    public byte[] toByteArray() {
        return new JSONObject(event).toString().getBytes(StandardCharsets.UTF_8);
    }
}
