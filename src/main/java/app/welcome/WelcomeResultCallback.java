/*
 * Runs when a welcome-screen request finishes. With step 0 it connects if app details loaded, or
 * shows an interrupted message. Otherwise it picks a server from "free", reads the ads text,
 * update details and the profile entry that server points to, and writes them to three
 * SharedPreferences files, encoding the profile and both raw responses. Each parse or write block
 * catches its own exception, logs an app_param_error event and keeps "NULL" defaults; the outcome
 * either requests a connection again or schedules the main screen.
 */
package app.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import data.RequestFlags;
import data.ValueEncoder;

import de.blinkt.openvpn.core.App;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WelcomeResultCallback implements RequestQueue.RequestFinishedListener {
    /**
     * Step 0 handles the app-details request; any other value runs the parse-and-store path.
     */
    public final int step;
    public final WelcomeActivity activity;

    public WelcomeResultCallback(WelcomeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onRequestFinished(Request request) {
        if (this.step == 0) {
            // Set by the success listener of the app-details request and cleared by its error
            // listener.
            if (RequestFlags.appDetailsLoaded) {
                activity.requestConnection();
            } else {
                activity.statusText.setText(activity.getText(R.string.connection_interupted));
            }
        } else {
            // Picks an index from 0 to 4; with fewer entries in "free" it wraps around the list.
            activity.serverIndex = new Random().nextInt(5);
            String ads;
            try {
                // Each block reparses appDetails, so one failure does not stop later blocks. "NULL"
                // is fallback text, not Java null.
                ads = new JSONObject(activity.appDetails).getString("ads");
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA4" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
                // ads keeps "NULL" when appDetails is not valid JSON or has no "ads" key.
                ads = "NULL";
            }

            // Fields keep "NULL" from the first one that fails to parse
            String upTitle = "NULL";
            String upDescription = "NULL";
            String upSize = "NULL";
            String upVersion = "NULL";
            try {
                // Only the first element of "update" is read; an empty array throws before any
                // field is set.
                JSONObject update = new JSONObject(activity.appDetails).getJSONArray("update").getJSONObject(0);
                upVersion = update.getString("version");
                upTitle = update.getString("title");
                upDescription = update.getString("description");
                upSize = update.getString("size");
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA5" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
            }

            // Each of these stays "NULL" unless it is read before the block fails.
            String serverId = "NULL";
            String fileId = "NULL";
            String city = "NULL";
            String country = "NULL";
            String image = "NULL";
            String ip = "NULL";
            String active = "NULL";
            String signal = "NULL";
            try {
                JSONArray free = new JSONObject(activity.appDetails).getJSONArray("free");
                // With three servers and serverIndex 4, 4 % 3 selects index 1; an empty list makes
                // the modulo throw ArithmeticException, caught below.
                JSONObject server = free.getJSONObject(activity.serverIndex % free.length());
                serverId = server.getString("id");
                fileId = server.getString("file");
                city = server.getString("city");
                country = server.getString("country");
                image = server.getString("image");
                ip = server.getString("ip");
                active = server.getString("active");
                signal = server.getString("signal");
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA5" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
            }

            String file;
            try {
                JSONArray files = new JSONObject(activity.fileDetails).getJSONArray("ovpn_file");
                // The server's file value is parsed as an index into ovpn_file; a "NULL" or
                // non-numeric value makes Integer.valueOf throw, and file falls back to "NULL".
                JSONObject fileEntry = files.getJSONObject(Integer.valueOf(fileId));
                // From here fileId holds the entry's own id, which is what gets stored as file_id.
                fileId = fileEntry.getString("id");
                // Only the entry's id is logged: its file holds the profile, which may hold keys.
                // The id need not be a valid index into ovpn_file.
                Log.v("fileConnection", fileId);
                file = fileEntry.getString("file");
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA6" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
                file = "NULL";
            }

            ValueEncoder encoder = new ValueEncoder();
            try {
                // A null versionName throws at isEmpty and is caught below, so none of the
                // app_details values are written.
                String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                if (versionName.isEmpty()) {
                    // An empty name is stored as 0.0.0 so cu_version is never empty.
                    versionName = "0.0.0";
                }
                SharedPreferences.Editor edit = activity.getSharedPreferences("app_details", Context.MODE_PRIVATE).edit();
                edit.putString("ads", ads);
                edit.putString("up_title", upTitle);
                edit.putString("up_description", upDescription);
                edit.putString("up_size", upSize);
                edit.putString("up_version", upVersion);
                edit.putString("cu_version", versionName);
                edit.apply();
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA7" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
            }
            try {
                SharedPreferences.Editor edit = activity.getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit();
                edit.putString("id", serverId);
                edit.putString("file_id", fileId);
                // Only the profile is encoded; the other fields are stored as read, "NULL"
                // placeholders included.
                edit.putString("file", encoder.encode(file));
                edit.putString("city", city);
                edit.putString("country", country);
                edit.putString("image", image);
                edit.putString("ip", ip);
                edit.putString("active", active);
                edit.putString("signal", signal);
                // If encode throws, apply is skipped and none of the connection_data values are
                // saved.
                edit.apply();
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA8" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
            }
            try {
                SharedPreferences.Editor edit = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit();
                // Both raw responses are stored encoded, whether or not the parsing above
                // succeeded.
                edit.putString("app_details", encoder.encode(activity.appDetails));
                edit.putString("file_details", encoder.encode(activity.fileDetails));
                edit.apply();
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "WA9" + e.toString());
                activity.analytics.logEvent("app_param_error", bundle);
            }
            // Without a profile the activity calls requestConnection again and shows the loading
            // layout; with one and a file id other than "NULL", step 2 of WelcomeStepRunnable
            // opens the main screen after 5000 ms.
            if (file.equals("NULL")) {
                activity.requestConnection();
                activity.loadingLayout.setVisibility(View.VISIBLE);
            } else if (!fileId.equals("NULL")) {
                // Posted on the activity's handler, which drops it when the activity is destroyed.
                activity.handler.postDelayed(new WelcomeStepRunnable(activity, 2), 5000L);
            }
        }
    }
}
