// Stand-in for com.google.firebase.FirebaseApp (firebase-common; Central serves it, but the real one needs
// the component registrars of the unserved Firebase parts, found through merged manifests, not merged here).
// Only what the other Firebase stand-ins need: the default app, which holds the application context.
// FirebaseInitProvider makes it at start-up on a device, FirebaseAnalytics.getInstance(context) otherwise;
// tests may call initializeApp.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Makes the default app once; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Unlike firebase-common, which reads FirebaseOptions from resources and returns null
        // without them, this needs no options and never returns null.
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    /** The default app; throws IllegalStateException before initializeApp, as the real one does. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }

    /** Its component container (firebase-common's componentRuntime): holds no components here. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    /** The default app is never deleted here. */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        /**
         * Always null here, whereas the real component runtime returns the component registered
         * for the type.
         */
        public <T> T get(Class<T> type) {
            return null;
        }
    }

    /** Stand-in helper for the other stand-ins (not upstream API): the default app's context, or null. */
    public static synchronized Context getContextOrNull() {
        return defaultApp != null ? defaultApp.applicationContext : null;
    }
}
