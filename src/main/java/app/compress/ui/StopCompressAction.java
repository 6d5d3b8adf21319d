package app.compress.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import id.lanmevia.imageapp.ui.compressAll.CompressAllActivity;
import id.lanmevia.imageapp.ui.compressAll.CompressAllService;

import java.util.Locale;

public final class StopCompressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CompressAllActivity activity;

    public StopCompressAction(CompressAllActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Logs the event first, then asks CompressAllService to stop through the "StopWorker" action,
     * records compress state 4 and leaves for the main screen.
     */
    @Override
    public Object invoke() {
        FirebaseAnalytics analytics = nc.a_2.a(td.a_2.a);
        nc.b_2 params = new nc.b_2();
        Locale locale = Locale.getDefault();
        String lowerCase = "click".toLowerCase(locale);
        params.a("action", lowerCase);
        params.a("view_name", "");

        analytics.logEvent("stopcompress_all", params.a);

        Activity activity = this.activity;
        Intent intent = new Intent(this.activity.getApplicationContext(), CompressAllService.class);
        intent.setAction("StopWorker");
        activity.startService(intent);
        // The state is set after the stop request is sent and before the activity leaves.
        this.activity.setCompressState(4);
        this.activity.finishToMain();

        return kotlin.Unit.INSTANCE;
    }
}
