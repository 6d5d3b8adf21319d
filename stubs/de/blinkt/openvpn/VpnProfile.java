/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) VpnProfile: one connection
 * profile, built by ConfigParser from .ovpn text and kept by ProfileManager. No tunnel uses it.
 * The fields the app sets carry the names its code uses (deviceModel, username, password,
 * blockedAppsEnabled, blockedApps).
 */
package de.blinkt.openvpn;

import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VpnProfile {
    public static final String EXTRA_PROFILEUUID = "de.blinkt.openvpn.profileUUID";

    private UUID mUuid;
    /** The profile's name (the app names its profile after the device model). */
    public String deviceModel;
    public String username;
    public String password;
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    /** When true, blockedApps lists the apps kept OUT of the tunnel. */
    public boolean blockedAppsEnabled = true;
    public HashSet<String> blockedApps = new HashSet<>();
    public int mVersion = 0;

    public VpnProfile(String name) {
        mUuid = UUID.randomUUID();
        deviceModel = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    public String getName() {
        return deviceModel;
    }

    @Override
    public String toString() {
        return deviceModel;
    }

    /** Stored form used by ProfileManager. */
    public String toJson() {
        try {
            JSONObject o = new JSONObject();
            o.put("uuid", mUuid.toString());
            o.put("name", deviceModel);
            o.put("username", username);
            o.put("password", password);
            o.put("server", mServerName);
            o.put("port", mServerPort);
            o.put("udp", mUseUdp);
            o.put("disallowed", blockedAppsEnabled);
            o.put("apps", new JSONArray(blockedApps));
            o.put("version", mVersion);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static VpnProfile fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        VpnProfile p = new VpnProfile(o.isNull("name") ? null : o.getString("name"));
        p.mUuid = UUID.fromString(o.getString("uuid"));
        p.username = o.isNull("username") ? null : o.getString("username");
        p.password = o.isNull("password") ? null : o.getString("password");
        p.mServerName = o.optString("server", p.mServerName);
        p.mServerPort = o.optString("port", p.mServerPort);
        p.mUseUdp = o.optBoolean("udp", true);
        p.blockedAppsEnabled = o.optBoolean("disallowed", true);
        JSONArray apps = o.optJSONArray("apps");
        if (apps != null) {
            for (int i = 0; i < apps.length(); i++) {
                p.blockedApps.add(apps.getString(i));
            }
        }
        p.mVersion = o.optInt("version", 0);
        return p;
    }
}
