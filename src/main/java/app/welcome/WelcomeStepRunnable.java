package app.welcome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AppCompatActivity;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

import java.util.Objects;

/**
 * step selects the action: 0 starts the app-detail request, 1 shows the loading view, and any
 * other value opens MainActivity.
 */
public final class WelcomeStepRunnable implements Runnable {
    public final int step;
    public final WelcomeActivity activity;

    @Override
    public final void run() {
        int i = this.step;
        if (i == 0) {
            WelcomeActivity welcomeActivity = this.activity;
            welcomeActivity.statusText.setText(welcomeActivity.getText(R.string.getting_app_detail));
            RequestQueue queue = Volley.newRequestQueue(welcomeActivity);
            ((DiskBasedCache) queue.getCache()).initialize();
            // Method 0 is GET. Success goes to callback step 0 and failure to step 1. The finished
            // listener runs after either.
            queue.add(new StringRequest(0, welcomeActivity.nativeKey1, new WelcomeDataCallback(welcomeActivity, 0), new WelcomeDataCallback(welcomeActivity, 1)));
            queue.addRequestFinishedListener(new WelcomeResultCallback(welcomeActivity, 0));
        } else if (i == 1) {
            AppCompatActivity hostActivity = this.activity;
            int i2 = WelcomeActivity.DEFAULT_INT;
            View loadingView = hostActivity.findViewById(R.id.ll_welcome_loading);
            // 0 is View.VISIBLE.
            loadingView.setVisibility(0);
            loadingView.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.slide_up_800));
        } else {
            Activity activity = this.activity;
            int i3 = WelcomeActivity.DEFAULT_INT;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            // Finishing after the start keeps back navigation from returning to the welcome
            // screen.
            activity.finish();
        }
    }

    public WelcomeStepRunnable(WelcomeActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }
}
