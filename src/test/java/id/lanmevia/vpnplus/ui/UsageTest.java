/*
 * Seeds daily_usage with two connections under one past day's key and two in total. It then starts
 * the VPN with a paid subscription and opens the usage screen. Today's count must read 1 and the
 * total 3, so the start added one connection under today's key and one to the total, leaving the
 * seeded day apart.
 */
package id.lanmevia.vpnplus.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;

import de.blinkt.openvpn.LaunchVPN;
import id.lanmevia.vpnplus.LaunchedAppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.usage.UsageActivity;

/** The usage screen shows the connections that the VPN start counted, today and in all. */
public class UsageTest extends LaunchedAppTest {

    @Test
    public void usageShowsTheConnectionsCountedByTheVpnStart() {
        context.getSharedPreferences("daily_usage", 0).edit()
                .putLong("01-Jan-2020_connections", 2).putLong("total_connections", 2).commit();
        InAppBillingService.setPaid(true);
        MainActivity main = startUp();
        main.findViewById(R.id.btn_connection).performClick();
        // peek leaves the intent queued, so the next line can take it and check its target.
        waitFor("the VPN start", 10_000, () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent vpn = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchVPN.class.getName(), vpn.getComponent().getClassName());

        main.findViewById(R.id.linearLayoutMainHome).performClick();
        UsageActivity usage = (UsageActivity) openNext().get();
        assertEquals("1", ((TextView) usage.findViewById(R.id.tv_usage_today)).getText().toString());
        assertEquals("3", ((TextView) usage.findViewById(R.id.tv_usage_total)).getText().toString());
    }
}
