/*
 * Returns the VPN engine's default store through its Preferences class, so app code reads the same
 * values the engine writes there.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import de.blinkt.openvpn.core.Preferences;

/**
 * The VPN engine's default preference store (it keeps "lastConnectedProfile" there).
 */
public final class SharedPrefs {

    private SharedPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return Preferences.getDefaultSharedPreferences(context);
    }
}
