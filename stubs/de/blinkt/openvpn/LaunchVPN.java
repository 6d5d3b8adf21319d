/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) LaunchVPN activity: takes
 * the profile uuid it is started with, asks for the VPN permission (VpnService.prepare), records
 * the answer under "key_permission_vpn" in the app's PrefManager file, and starts OpenVPNService.
 */
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import prefs.PrefManager;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    public static final String EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName";
    public static final String KEY_PERMISSION_VPN = "key_permission_vpn";
    private static final int START_VPN_PROFILE = 70;

    private VpnProfile mSelectedProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startVpnFromIntent();
    }

    private void startVpnFromIntent() {
        Intent intent = getIntent();
        if (!Intent.ACTION_MAIN.equals(intent.getAction())) {
            finish();
            return;
        }
        VpnProfile profile = ProfileManager.get(this, intent.getStringExtra(EXTRA_KEY));
        String name = intent.getStringExtra(EXTRA_NAME);
        if (profile == null && name != null) {
            profile = ProfileManager.getInstance(this).getProfileByName(name);
        }
        if (profile == null) {
            VpnStatus.updateStateString("NOPROCESS", "Shortcut profile not found", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            finish();
            return;
        }
        mSelectedProfile = profile;
        launchVPN();
    }

    private void launchVPN() {
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", 0, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(prepare, START_VPN_PROFILE);
            } catch (ActivityNotFoundException e) {
                onActivityResult(START_VPN_PROFILE, RESULT_CANCELED, null);
            }
        } else {
            onActivityResult(START_VPN_PROFILE, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != START_VPN_PROFILE) {
            return;
        }
        new PrefManager(this).getEditor().putInt(KEY_PERMISSION_VPN, resultCode).commit();
        if (resultCode == RESULT_OK) {
            Intent start = new Intent(this, OpenVPNService.class);
            start.putExtra(VpnProfile.EXTRA_PROFILEUUID, mSelectedProfile.getUUIDString());
            startService(start);
        } else {
            VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        finish();
    }
}
