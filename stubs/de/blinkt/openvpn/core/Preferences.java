/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) Preferences helper: the
 * engine's default preference file, where the last connected profile is kept.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public static SharedPreferences getDefaultSharedPreferences(Context c) {
        // The file is opened with MODE_PRIVATE alone, while the engine also adds
        // MODE_MULTI_PROCESS.
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
