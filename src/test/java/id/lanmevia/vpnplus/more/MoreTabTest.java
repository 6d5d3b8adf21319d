/*
 * Tests the More tab fragment hosted alone in a plain FragmentActivity, with a test billing
 * service installed before it opens. openMoreTab() adds the fragment with commitNow(), so its rows
 * exist as soon as setup returns. The VPN state reaches the fragment as local broadcasts that
 * change its background colour, and row taps start activities that are read back from the
 * application's shadow. The status row test follows the fragment's purchase query into the
 * preferences store, then a purchase flow that the test completes itself.
 */
package id.lanmevia.vpnplus.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.vending.billing.InAppBillingService;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;

import app.more.MoreFragment;
import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;
import id.lanmevia.vpnplus.ui.notification.NotificationActivity;
import id.lanmevia.vpnplus.ui.webView.WebViewActivity;
import preferences.AppPreferences;

/** The More tab's rows, its VPN colours, and the web view the policy rows open. */
public class MoreTabTest extends AppTest {

    private Application app;
    private FragmentActivity host;
    private MoreFragment more;

    @Before
    public void openMoreTab() throws Exception {
        app = (Application) context;
        // Installed before the fragment is added, because the fragment's purchase query at opening
        // is what writes STATUS_USER for the billing test.
        installBillingService();
        FirebaseAnalytics.clearLoggedEvents();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        more = new MoreFragment();
        // commitNow() attaches the fragment and creates its view before returning, so tap() can
        // find rows at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
    }

    private void tap(int row) {
        host.findViewById(row).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private int background() {
        // The layout's background is a plain ColorDrawable, so its colour can be compared with the
        // VPN colour resources.
        return ((ColorDrawable) host.findViewById(R.id.layout_more).getBackground()).getColor();
    }

    @Test
    public void rowsOpenTheirScreensAndColoursFollowTheVpn() {
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryVpnOff), background());
        // sendBroadcastSync delivers to registered receivers before it returns, so the colour can
        // be checked on the next line.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ACTION_VPN_ON"));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryVpnOn), background());
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ACTION_VPN_OFF"));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryVpnOff), background());

        tap(R.id.tvNotification);
        assertEquals(NotificationActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.tvFeedback);
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(R.id.tvToS);
        // The terms row's start is taken off the queue so the next read returns the privacy row's
        // intent.
        nextStarted();
        tap(R.id.tvPrivacy);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web activity is built from the intent the row started, so its title and URL come
        // from that intent's extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://vpn-app.example/en/privacy", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void statusRowAsksBillingAndUnpaidOpensThePurchaseFlow() {
        SharedPreferences store = KoinJavaComponent.get(AppPreferences.class).preferences;
        // The fragment writes STATUS_USER once its purchase query ends; false means no purchase
        // was found, and the default of true keeps a missing key from passing.
        waitFor("the purchase list", 5000, () -> store.contains("STATUS_USER"));
        assertFalse(store.getBoolean("STATUS_USER", true));

        tap(R.id.tv_status_user);
        // Tapping the row logs check_user_status first, then, for a user without a purchase,
        // launches the purchase flow for the subscription.
        assertEquals("check_user_status", FirebaseAnalytics.getLoggedEvents().get(0).name);
        waitFor("the purchase flow", 5000, () -> !InAppBillingService.getLaunchedSkus().isEmpty());
        assertEquals(InAppBillingService.SUBSCRIPTION_ID, InAppBillingService.getLaunchedSkus().get(0));

        // Completing the purchase must make the fragment show the premium label and acknowledge
        // the purchase token.
        InAppBillingService.completePurchase(app);
        TextView status = host.findViewById(R.id.tv_status_user);
        waitFor("the premium status", 5000, () -> status.getText().toString().equals(app.getString(R.string.premium_user)));
        assertTrue(InAppBillingService.getAcknowledgedTokens().contains(InAppBillingService.PURCHASE_TOKEN));
    }
}
