/*
 * Runs one welcome-screen step chosen at construction; WelcomeResultCallback posts step 2 to the
 * activity's handler. Step 0 shows a status message and sends the app-details GET through a new
 * Volley queue with a finished listener, step 1 reveals the loading layout with a slide-up
 * animation, and every other step opens the main screen with a slide transition and finishes the
 * welcome activity.
 */
package app.welcome;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

public final class WelcomeStepRunnable implements Runnable {
    public final int step;
    public final WelcomeActivity activity;

    @Override
    public final void run() {
        if (this.step == 0) {
            activity.statusText.setText(activity.getText(R.string.getting_app_detail));
            RequestQueue queue = Volley.newRequestQueue(activity);
            // Initializes the new queue's cache before the request is added.
            queue.getCache().initialize();
            // A GET request. Success goes to callback step 0 and failure to step 1. The finished
            // listener runs after either.
            queue.add(new StringRequest(Request.Method.GET, activity.appDetailsUrl, new WelcomeDataCallback(activity, 0), new WelcomeDataCallback(activity, 1)));
            queue.addRequestFinishedListener(new WelcomeResultCallback(activity, 0));
        } else if (this.step == 1) {
            View loadingView = activity.findViewById(R.id.ll_welcome_loading);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up_800));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            // Finishing keeps Back from returning to the welcome screen.
            activity.finish();
        }
    }

    public WelcomeStepRunnable(WelcomeActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
