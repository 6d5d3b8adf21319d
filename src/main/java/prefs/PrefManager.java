/*
 * Opens the private pref_manager file once per instance and keeps a single editor created in the
 * constructor. Callers read through getPreferences and write through getEditor, and nothing
 * reaches storage until they commit or apply that editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small store shared by the More tab, the web view screen and the VPN permission result
 * (key_title, key_token, key_permission_vpn).
 */
public class PrefManager {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("pref_manager", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Always the same editor, so a put and a later commit() act on one batch. */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }
}
