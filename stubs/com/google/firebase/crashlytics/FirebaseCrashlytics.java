// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics; its runtime needs
// the Firebase components that are not served). No report is sent: it only keeps the collection setting.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    /**
     * Starts false and lives in memory only, whereas real Crashlytics defaults to enabled and
     * saves this setting across launches.
     */
    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Stand-in test hook (not upstream API): the last value given to setCrashlyticsCollectionEnabled. */
    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
