/*
 * Zero-argument callback run when the user confirms stopping a bulk compression. It logs a
 * stopcompress_all analytics event, then sends CompressAllService an intent with the action
 * StopWorker. It then sets the activity's compress state to 4 and returns to the main screen. The
 * result is always Unit.
 */
package app.compress.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import id.lanmevia.imageapp.ui.compressAll.CompressAllActivity;
import id.lanmevia.imageapp.ui.compressAll.CompressAllService;

import java.util.Locale;

public final class StopCompressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CompressAllActivity activity;

    public StopCompressAction(CompressAllActivity activity) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        ParametersBuilder params = new ParametersBuilder();
        Locale locale = Locale.getDefault();
        String lowerCase = "click".toLowerCase(locale);
        params.param("action", lowerCase);
        params.param("view_name", "");

        analytics.logEvent("stopcompress_all", params.getBundle());

        Activity activity = this.activity;
        Intent intent = new Intent(this.activity.getApplicationContext(), CompressAllService.class);
        // The service tells this request apart from other start commands only by this action
        // string.
        intent.setAction("StopWorker");
        activity.startService(intent);
        // The state is updated after the stop request goes out and before the activity finishes.
        this.activity.setCompressState(4);
        this.activity.finishToMain();

        return kotlin.Unit.INSTANCE;
    }
}
