// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served).
// A push message read from the extras of a MESSAGING_EVENT intent: every String extra is a data entry,
// except the service's own keys ("from", "message_type", "collapse_key", and "google."/"gcm." keys);
// "gcm.notification.title"/"gcm.notification.body" make the notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String KEY_FROM = "from";
    static final String KEY_TO = "google.to";
    static final String KEY_NOTIFICATION_TITLE = "gcm.notification.title";
    static final String KEY_NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The data payload; empty (never null) when the message has none. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isReserved(key)) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        if (notification == null
                && (bundle.getString(KEY_NOTIFICATION_TITLE) != null || bundle.getString(KEY_NOTIFICATION_BODY) != null)) {
            notification = new Notification(bundle.getString(KEY_NOTIFICATION_TITLE), bundle.getString(KEY_NOTIFICATION_BODY));
        }
        return notification;
    }

    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    private static boolean isReserved(String key) {
        return key.equals(KEY_FROM) || key.equals("message_type") || key.equals("collapse_key")
                || key.startsWith("google.") || key.startsWith("gcm.");
    }

    /**
     * Only title and body here; the real Notification also carries fields such as icon, sound,
     * tag, click action and image URL.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /** Builds a message, e.g. for a test: new RemoteMessage.Builder(to).addData("title", "t").build(). */
    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            bundle.putString(KEY_TO, to);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        /**
         * Only the recipient and data go in; the real builder also sets message ID, TTL, collapse
         * key and message type when given.
         */
        public RemoteMessage build() {
            Bundle all = new Bundle(bundle);
            for (Map.Entry<String, String> entry : data.entrySet()) {
                all.putString(entry.getKey(), entry.getValue());
            }
            return new RemoteMessage(all);
        }
    }
}
