// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served).
// No push service is reached. The registration token is made once (kept in the app's preferences
// "firebase_messaging_stub" when the default FirebaseApp is known), and when it is first made it is
// handed to the app's FirebaseMessagingService (the service whose intent filter has MESSAGING_EVENT).
// Topic subscriptions are recorded (getSubscribedTopics). The Tasks are the real play-services-tasks
// ones; they complete on a background thread and call their listeners on the main thread.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "firebase_messaging_stub";
    private static final String KEY_TOKEN = "token";
    private static final String TOPIC_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static FirebaseMessaging instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Firebase-Messaging");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    /**
     * The real getInstance needs the default FirebaseApp and throws without it; this one always
     * succeeds, and the app is looked up only when a token is made.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this app install. */
    public Task<String> getToken() {
        final TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(obtainToken());
                } catch (RuntimeException e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /** Subscribes to a topic; a "/topics/" prefix is accepted and removed. */
    public Task<Void> subscribeToTopic(final String topic) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String name = topic != null && topic.startsWith(TOPIC_PREFIX) ? topic.substring(TOPIC_PREFIX.length()) : topic;
                if (name == null || !TOPIC_NAME.matcher(name).matches()) {
                    source.setException(new IllegalArgumentException("Invalid topic name: " + topic));
                    return;
                }
                // A subscription still makes the token first, so a first subscribe may trigger the
                // onNewToken delivery.
                obtainToken();
                synchronized (topics) {
                    topics.add(name);
                }
                Log.d(TAG, "Subscribed to topic " + name);
                source.setResult(null);
            }
        });
        return source.getTask();
    }

    private synchronized String obtainToken() {
        if (token != null) {
            return token;
        }
        Context context = FirebaseApp.getContextOrNull();
        SharedPreferences prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        token = prefs != null ? prefs.getString(KEY_TOKEN, null) : null;
        if (token == null) {
            // The token form is made up here; a real one is issued by the FCM backend.
            token = UUID.randomUUID().toString().replace("-", "") + ":stub";
            // Without a known app context the token lives only in memory and no onNewToken is
            // sent, so each such process gets a new token.
            if (prefs != null) {
                prefs.edit().putString(KEY_TOKEN, token).apply();
                deliverNewToken(context, token);
            }
        }
        return token;
    }

    /** Starts the app's messaging service with the new token, as FCM does. */
    private static void deliverNewToken(Context context, String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            Log.d(TAG, "No messaging service declared; new token not delivered");
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name))
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not start the messaging service", e);
        }
    }

    /** Stand-in test hook (not upstream API): topics subscribed so far, without the "/topics/" prefix. */
    public static Set<String> getSubscribedTopics() {
        FirebaseMessaging messaging = getInstance();
        synchronized (messaging.topics) {
            return new LinkedHashSet<>(messaging.topics);
        }
    }

    /** Stand-in test hook (not upstream API): forgets topics and the in-memory token. */
    public static synchronized void resetForTest() {
        instance = null;
    }
}
