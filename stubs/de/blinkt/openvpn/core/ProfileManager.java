/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) ProfileManager: the list of
 * VPN profiles, kept in the SharedPreferences file "VPNList" (string set "vpnlist" of uuids, one
 * JSON string per profile under its uuid), and the "last connected profile" record.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static final String PREFS_NAME = "VPNList";
    private static final String LAST_CONNECTED_PROFILE = "lastConnectedProfile";

    private static ProfileManager instance;
    private static VpnProfile tmpprofile;

    private final LinkedHashMap<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            instance.loadVPNList(context);
        }
        return instance;
    }

    private void loadVPNList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> uuids = prefs.getStringSet("vpnlist", new HashSet<String>());
        for (String uuid : uuids) {
            String json = prefs.getString(uuid, null);
            if (json == null) {
                continue;
            }
            try {
                VpnProfile p = VpnProfile.fromJson(json);
                profiles.put(p.getUUIDString(), p);
            } catch (Exception e) {
                // an unreadable entry is left out, as the engine skips unreadable profiles
            }
        }
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile vpnp : profiles.values()) {
            if (vpnp.getName() != null && vpnp.getName().equals(name)) {
                return vpnp;
            }
        }
        return null;
    }

    /** Writes the list of uuids and every profile in it. */
    public void saveProfileList(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putStringSet("vpnlist", new HashSet<>(profiles.keySet()));
        for (VpnProfile p : profiles.values()) {
            editor.putString(p.getUUIDString(), p.toJson());
        }
        editor.apply();
    }

    public static void saveProfile(Context context, VpnProfile profile, boolean updateVersion, boolean isTemporary) {
        if (updateVersion) {
            profile.mVersion += 1;
        }
        if (isTemporary) {
            tmpprofile = profile;
            return;
        }
        // Each profile is stored as JSON text under its uuid key in VPNList, while the engine
        // writes each profile as a serialized object to a file of its own.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(profile.getUUIDString(), profile.toJson()).apply();
    }

    /** The profile with this uuid (the temporary one included), or null. */
    public static VpnProfile get(Context context, String profileUUID) {
        if (profileUUID == null) {
            return null;
        }
        if (tmpprofile != null && tmpprofile.getUUIDString().equals(profileUUID)) {
            return tmpprofile;
        }
        return getInstance(context).profiles.get(profileUUID);
    }

    public static void setConnectedVpnProfile(Context c, VpnProfile connectedProfile) {
        Preferences.getDefaultSharedPreferences(c).edit()
                .putString(LAST_CONNECTED_PROFILE, connectedProfile.getUUIDString()).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context c) {
        Preferences.getDefaultSharedPreferences(c).edit().putString(LAST_CONNECTED_PROFILE, null).apply();
    }
}
