// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served).
// Nothing is sent anywhere: each valid event is logged to logcat and recorded, with a copy of its
// parameters, so tests can read what the app logged (getLoggedEvents / clearLoggedEvents).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    // Event names: a letter, then letters, digits or underscores, 40 characters at most.
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static FirebaseAnalytics instance;
    private static final List<LoggedEvent> loggedEvents = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /** The one instance; it also makes the default FirebaseApp from [context] when none exists yet. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context != null && FirebaseApp.getContextOrNull() == null) {
            FirebaseApp.initializeApp(context);
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event; an invalid name is dropped with an error in the log, as analytics does. */
    public void logEvent(String name, Bundle params) {
        // Only the name is checked: real analytics also rejects reserved event names such as
        // session_start and validates parameter names and values, which are stored unchecked here.
        if (name == null || !EVENT_NAME.matcher(name).matches() || hasReservedPrefix(name)) {
            Log.e(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        loggedEvents.add(new LoggedEvent(name, copy));
        Log.i(TAG, "Logging event: " + name + ", " + copy);
    }

    private static boolean hasReservedPrefix(String name) {
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Stand-in test hook (not upstream API): the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return new ArrayList<>(loggedEvents);
        }
    }

    /** Stand-in test hook (not upstream API). */
    public static void clearLoggedEvents() {
        loggedEvents.clear();
    }

    /** Stand-in test hook (not upstream API): one logged event and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
