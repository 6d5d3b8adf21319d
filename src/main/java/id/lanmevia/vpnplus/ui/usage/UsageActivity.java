/*
 * Shows two connection counters from the "daily_usage" preferences and reads them again each time
 * the screen returns to the front. Today's count is looked up under a key built from the current
 * date, and the total is looked up under a fixed key.
 */
package id.lanmevia.vpnplus.ui.usage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import base.BaseActivity;
import id.lanmevia.vpnplus.R;

/**
 * Shows how many VPN connections were started today and in total (counted in "daily_usage" when a
 * connection starts).
 */
public class UsageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);
    }

    @Override
    protected void onResume() {
        // The counts are read here and not in onCreate, so they are current after the user comes
        // back from another screen.
        super.onResume();
        // The key is this date in "dd-MMM-yyyy" form, formatted in the default locale, followed by
        // "_connections". The code that writes the counter must build exactly the same string, or
        // this screen reads 0 for today.
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
        // A counter that has never been written reads as 0 through the getLong defaults below.
        SharedPreferences usage = getSharedPreferences("daily_usage", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.tv_usage_today)).setText(String.valueOf(usage.getLong(today + "_connections", 0)));
        ((TextView) findViewById(R.id.tv_usage_total)).setText(String.valueOf(usage.getLong("total_connections", 0)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition runs for the closing of this screen.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }
}
