/*
 * Wraps the "app_preferences" store. Every write goes through the one shared editor and is
 * followed by apply(), which updates memory at once and saves to disk in the background.
 * setVpnConnected compares the stored flag with the new value before writing, so the VPN broadcast
 * fires only on a real change.
 */
package preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's key-value store: the push token (sent as the Authorization header), the user's
 * subscription status and the VPN connection flags. One instance lives in Koin
 * (DatabaseModule), so every screen shares its editor.
 */
public class AppPreferences {
    /** Key of the push token; AuthInterceptor reads it for the Authorization header. */
    public static final String tokenKey = "TOKEN BEARER";

    public final SharedPreferences preferences;
    /** One editor for the whole store: callers put values and apply() in separate steps. */
    public final SharedPreferences.Editor editor;
    private final Context context;

    public AppPreferences(Context context) {
        // The application context is kept, so this long-lived instance never holds on to an
        // activity.
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Writes the token under the caller's key, normally tokenKey.
     */
    public void saveToken(String key, String token) {
        editor.putString(key, token);
        editor.apply();
    }

    public void save(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Records whether the VPN is up ("isVpnActive"), which the media screens read for their colours,
     * and when that changes tells the open screens (local broadcast ACTION_VPN_ON / ACTION_VPN_OFF).
     */
    public void setVpnConnected(boolean connected) {
        // The missing flag counts as false, so a first call with false sends nothing, while a
        // first call with true sends ACTION_VPN_ON.
        if (preferences.getBoolean("isVpnActive", false) != connected) {
            // A local broadcast reaches only receivers in this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(connected ? "ACTION_VPN_ON" : "ACTION_VPN_OFF"));
        }
        // The flag is written on every call, even when it is unchanged.
        editor.putBoolean("isVpnActive", connected);
        editor.apply();
    }
}
