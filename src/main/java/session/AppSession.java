/*
 * Wraps the private app_session file with one shared editor and one Gson. The setters here put and
 * apply at once, while other code uses the public editor and getGson to store JSON lists under its
 * own keys.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Session store of the media tools: the VPN state for their colours, which feature guides were
 * shown, and lists of compressed images kept as Gson JSON. One instance lives in Koin
 * (ServicesModule).
 */
public class AppSession {
    public final SharedPreferences preferences;
    /** One editor for the whole store: callers put values and apply() in separate steps. */
    public final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();

    public AppSession(Context context) {
        preferences = context.getSharedPreferences("app_session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isVpnOn() {
        return preferences.getBoolean("isVpnActive", false);
    }

    public void setVpnConnected(boolean connected) {
        editor.putBoolean("isVpnActive", connected);
        // apply saves in the background, but isVpnOn sees the new value at once.
        editor.apply();
    }

    /** True the first time it is asked for a given screen, false from then on. */
    public boolean shouldShowGuide(String screen) {
        String key = "guide_shown_" + screen;
        if (preferences.getBoolean(key, false)) {
            return false;
        }
        // The guide is marked as shown before true is returned, so a second call returns false
        // even if the guide never appeared.
        editor.putBoolean(key, true);
        editor.apply();
        return true;
    }
}
