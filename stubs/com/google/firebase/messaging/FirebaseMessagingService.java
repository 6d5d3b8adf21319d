// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served).
// An android Service: started with a "com.google.firebase.MESSAGING_EVENT" intent (extras = the message)
// it calls onMessageReceived(RemoteMessage); with "com.google.firebase.messaging.NEW_TOKEN" (extra "token")
// it calls onNewToken. As with FCM, the callbacks run on a background thread, one at a time, and the
// service stops itself when the intents it was given are handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";
    private static final String TAG = "FirebaseMessaging";

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Firebase-Messaging-Intent-Handle");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Called for each push message received. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a registration token is made for this app. */
    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    handleIntent(intent);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Error while handling " + intent, e);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (ACTION_MESSAGING_EVENT.equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else {
            Log.d(TAG, "Unknown intent action: " + action);
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
