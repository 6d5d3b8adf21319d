package app.welcome;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import data.RequestFlags;

import de.blinkt.openvpn.core.App;

import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

import java.util.Objects;

/**
 * step 0 receives the app-detail body and step 1 the file-detail body. On the error side, step 1
 * is paired with the app-detail request.
 */
public final class WelcomeDataCallback implements Response.Listener, Response.ErrorListener {
    public final int step;
    public final WelcomeActivity activity;

    public WelcomeDataCallback(WelcomeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        int i = this.step;
        if (i == 0) {
            // Bodies are stored raw. WelcomeResultCallback parses them later.
            this.activity.unusedKey = (String) obj;
            RequestFlags.appDetailsLoaded = true;
        } else {
            this.activity.unusedToken = (String) obj;
            RequestFlags.fileDetailsLoaded = true;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = this.step;
        // Step 1 is the error listener of the app-detail request. Clearing appDetailsLoaded makes
        // the finished listener show connection_interupted.
        if (i == 1) {
            WelcomeActivity welcomeActivity = this.activity;
            int i2 = WelcomeActivity.DEFAULT_INT;
            Objects.requireNonNull(welcomeActivity);
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            StringBuilder sb = new StringBuilder();
            // The prefix tells which stage failed within "app_param_error".
            sb.append("WA2" + error.toString());
            bundle.putString("exception", sb.toString());
            welcomeActivity.analytics.logEvent("app_param_error", bundle);
            RequestFlags.appDetailsLoaded = false;
        } else {
            WelcomeActivity welcomeActivity = this.activity;
            int i3 = WelcomeActivity.DEFAULT_INT;
            Objects.requireNonNull(welcomeActivity);
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            StringBuilder sb = new StringBuilder();
            sb.append("WA3" + error.toString());
            bundle.putString("exception", sb.toString());
            welcomeActivity.analytics.logEvent("app_param_error", bundle);
            RequestFlags.fileDetailsLoaded = false;
        }
    }
}
