/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) VpnProfile: one connection
 * profile, built by ConfigParser from .ovpn text and kept by ProfileManager. No tunnel uses it.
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
    public String mName;
    public String mUsername;
    public String mPassword;
    /**
     * Server, port and protocol are plain profile fields here, while the engine's VpnProfile keeps
     * them in its array of Connection entries.
     */
    public String mServerName = "openvpn.example.com";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    /** When true, mAllowedAppsVpn lists the apps kept OUT of the tunnel. */
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public int mVersion = 0;

    public VpnProfile(String name) {
        mUuid = UUID.randomUUID();
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }

    /** Stored form used by ProfileManager. */
    public String toJson() {
        // Profiles are kept as JSON text here, while the engine's VpnProfile is Serializable and
        // its ProfileManager writes it out as a serialized object.
        try {
            JSONObject o = new JSONObject();
            o.put("uuid", mUuid.toString());
            o.put("name", mName);
            o.put("username", mUsername);
            o.put("password", mPassword);
            o.put("server", mServerName);
            o.put("port", mServerPort);
            o.put("udp", mUseUdp);
            o.put("disallowed", mAllowedAppsVpnAreDisallowed);
            o.put("apps", new JSONArray(mAllowedAppsVpn));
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
        p.mUsername = o.isNull("username") ? null : o.getString("username");
        p.mPassword = o.isNull("password") ? null : o.getString("password");
        p.mServerName = o.optString("server", p.mServerName);
        p.mServerPort = o.optString("port", p.mServerPort);
        p.mUseUdp = o.optBoolean("udp", true);
        p.mAllowedAppsVpnAreDisallowed = o.optBoolean("disallowed", true);
        JSONArray apps = o.optJSONArray("apps");
        if (apps != null) {
            for (int i = 0; i < apps.length(); i++) {
                p.mAllowedAppsVpn.add(apps.getString(i));
            }
        }
        p.mVersion = o.optInt("version", 0);
        return p;
    }
}
