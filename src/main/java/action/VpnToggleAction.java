/*
 * Toggles the VPN through the openvpn classes. run stops the tunnel while App reports it running;
 * otherwise startVpn decodes the stored config with FileDecoder and parses it into a VpnProfile.
 * It then adds the excluded apps, registers and saves the profile with ProfileManager, counts the
 * connection and starts LaunchVPN with the profile's UUID. Any failure is caught, resets
 * App.vpnState to 0 and is sent to analytics instead of being thrown.
 */
package action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;

import id.lanmevia.vpnplus.ui.main.MainActivity;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import base.FileDecoder;

/**
 * The connect button's action once the subscription is checked: stops the VPN while it is on,
 * otherwise builds a profile from the stored connection file (blocked apps from the stored app
 * details), counts the connection in "daily_usage" and launches it through the engine.
 */
public final class VpnToggleAction implements Runnable {
    private final MainActivity activity;

    public VpnToggleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Either flag counts as running, so a press while vpnState is 2 stops the VPN instead of
        // starting a second profile.
        if (App.vpnOn || App.vpnState == 2) {
            activity.stopVpn();
        } else {
            startVpn();
        }
    }

    private void startVpn() {
        FileDecoder decoder = new FileDecoder();
        try {
            // A missing entry falls back to "NA", which FileDecoder returns unchanged; whatever
            // the parser throws on it lands in the outer catch.
            String config = decoder.decode(activity.getSharedPreferences("connection_data", Context.MODE_PRIVATE)
                    .getString("file", "NA"));
            ConfigParser parser = new ConfigParser();
            parser.parseConfig(new StringReader(config));
            VpnProfile profile = parser.convertProfile();
            // The profile is named after the device model, and its credentials are cleared before
            // it is saved.
            profile.mName = Build.MODEL;
            profile.mUsername = null;
            profile.mPassword = null;
            // With this flag set, mAllowedAppsVpn lists the apps kept out of the tunnel, which is
            // why the "blocked" entries are added to it below.
            profile.mAllowedAppsVpnAreDisallowed = true;
            // The blocked list is optional: a missing or malformed "app_details" only logs a
            // warning and the VPN still starts; entries added before a failure stay in the
            // profile.
            try {
                String appDetails = decoder.decode(activity.getSharedPreferences("app_values", Context.MODE_PRIVATE)
                        .getString("app_details", "NA"));
                JSONArray blocked = new JSONObject(appDetails).getJSONArray("blocked");
                for (int i = 0; i < blocked.length(); i++) {
                    profile.mAllowedAppsVpn.add(blocked.getJSONObject(i).getString("app"));
                }
            } catch (Exception e) {
                Log.w("VpnToggleAction", "no blocked app list: " + e);
            }
            // The profile is added and saved before LaunchVPN starts because the intent carries
            // only its UUID.
            ProfileManager manager = ProfileManager.getInstance(activity);
            manager.addProfile(profile);
            manager.saveProfileList(activity);
            ProfileManager.saveProfile(activity, profile, true, false);

            // The connection is counted before the launch, so a startActivity that throws has
            // still added to the counters.
            countConnection();
            // State 1 is set before the launch; the catch below puts it back to 0 if anything in
            // this block throws.
            App.vpnState = 1;
            Intent intent = new Intent(activity, LaunchVPN.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.putExtra(LaunchVPN.EXTRA_KEY, profile.getUUIDString());
            activity.startActivity(intent);
        } catch (Exception e) {
            App.vpnState = 0;
            // The event carries the device id and the exception text behind a fixed "MA18" prefix.
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA18" + e);
            FirebaseAnalytics.getInstance(activity).logEvent("app_param_error", bundle);
        }
    }

    /** Daily and total connection counters, shown by UsageActivity. */
    private void countConnection() {
        // Each day gets its own "<dd-MMM-yyyy>_connections" key next to one running total; both
        // read 0 when absent, so a day's first connection stores 1.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        SharedPreferences usage = activity.getSharedPreferences("daily_usage", Context.MODE_PRIVATE);
        usage.edit()
                .putLong(today + "_connections", usage.getLong(today + "_connections", 0) + 1)
                .putLong("total_connections", usage.getLong("total_connections", 0) + 1)
                .apply();
    }
}
