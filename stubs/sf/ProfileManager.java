/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) ProfileManager, under the name
 * the app's code calls (sf.ProfileManager: the profiles map by uuid, save, saveProfile); it hands all
 * to the de.blinkt.openvpn.core.ProfileManager stand-in.
 */
package sf;

import android.content.Context;

import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public final class ProfileManager {
    private final de.blinkt.openvpn.core.ProfileManager engine;
    /** The engine's own list, by uuid: a profile put here is in it. */
    public final Map<String, VpnProfile> profiles;

    private ProfileManager(de.blinkt.openvpn.core.ProfileManager engine) {
        this.engine = engine;
        this.profiles = engine.getProfileMap();
    }

    public static ProfileManager getInstance(Context context) {
        return new ProfileManager(de.blinkt.openvpn.core.ProfileManager.getInstance(context));
    }

    public void save(Context context) {
        engine.saveProfileList(context);
    }

    public static void saveProfile(Context context, VpnProfile profile, boolean updateVersion, boolean isTemporary) {
        de.blinkt.openvpn.core.ProfileManager.saveProfile(context, profile, updateVersion, isTemporary);
    }
}
