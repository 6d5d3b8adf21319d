/*
 * Volley listener for the welcome screen's string requests, playing a role chosen by step. On
 * success, step 0 stores the body as the activity's appDetails and marks it loaded, while other
 * steps store it as fileDetails. On error it logs an app_param_error event with the device id and
 * error text, then clears the app-details flag for step 1 and the file-details flag otherwise.
 */
package app.welcome;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import data.RequestFlags;

import de.blinkt.openvpn.core.App;

import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

public final class WelcomeDataCallback implements Response.Listener, Response.ErrorListener {
    public final int step;
    public final WelcomeActivity activity;

    public WelcomeDataCallback(WelcomeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        if (this.step == 0) {
            this.activity.appDetails = (String) obj;
            RequestFlags.appDetailsLoaded = true;
        } else {
            this.activity.fileDetails = (String) obj;
            RequestFlags.fileDetailsLoaded = true;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Step 1 serves as the error listener of the app-details request, so its failure undoes
        // the flag step 0 sets.
        if (this.step == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            StringBuilder sb = new StringBuilder();
            sb.append("WA2" + error.toString());
            bundle.putString("exception", sb.toString());
            this.activity.analytics.logEvent("app_param_error", bundle);
            RequestFlags.appDetailsLoaded = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            StringBuilder sb = new StringBuilder();
            sb.append("WA3" + error.toString());
            bundle.putString("exception", sb.toString());
            this.activity.analytics.logEvent("app_param_error", bundle);
            RequestFlags.fileDetailsLoaded = false;
        }
    }
}
