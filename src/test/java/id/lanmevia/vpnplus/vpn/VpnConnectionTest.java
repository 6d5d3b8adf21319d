package id.lanmevia.vpnplus.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.vending.billing.InAppBillingService;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.widget.StopVpnJob;
import id.lanmevia.vpnplus.utils.view.AppWidget;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import data.RequestFlags;
import data.ValueEncoder;

/** Connect, disconnect and the home-screen widget, with the engine, Play billing and the phone's network stood in. */
public class VpnConnectionTest extends AppTest {
    private Application app;
    /**
     * The single thread that runs WorkManager's jobs and tasks. It is shut down after each test.
     */
    private ExecutorService workers;
    /**
     * Set by openMain. tearDown destroys it only when a test opened the screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = (Application) context;
        // WorkManager runs its jobs off the main thread, as on the phone
        workers = Executors.newSingleThreadExecutor();
        // One executor serves as both job and task executor, so work runs one item at a time in
        // submission order.
        Configuration configuration = new Configuration.Builder().setExecutor(workers).setTaskExecutor(workers).build();
        // setDelegate makes WorkManager.getInstance return this instance, which stopJobState then
        // queries.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(workers), true));
        // Play's billing service (unpaid until a test says otherwise)
        installBillingService();
        nameNetworks();
        // what start-up stored from the data server (WelcomeResultCallback's format)
        String files = new String(Files.readAllBytes(Paths.get("stubs/data/file_details.json")), "UTF-8");
        String appDetails = new String(Files.readAllBytes(Paths.get("stubs/data/app_details.json")), "UTF-8");
        ValueEncoder encoder = new ValueEncoder();
        // connection_data gets only file_id "0" and the ValueEncoder-encoded text of the first
        // ovpn_file entry; no server id is stored.
        app.getSharedPreferences("connection_data", 0).edit().putString("file_id", "0").putString("file",
                encoder.encode(new JSONObject(files).getJSONArray("ovpn_file").getJSONObject(0).getString("file"))).commit();
        app.getSharedPreferences("app_values", 0).edit().putString("app_details", encoder.encode(appDetails)).commit();
        // Both load flags are raised by hand, since no start-up runs in these tests.
        RequestFlags.appDetailsLoaded = RequestFlags.fileDetailsLoaded = true;
        // Cleared so each test's event list starts empty; the first test reads the event at index
        // 0.
        FirebaseAnalytics.clearLoggedEvents();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the engine's state is process-wide: end this test's connection (or its unanswered start)
        IOpenVPNServiceInternal.Stub.asInterface(Robolectric.buildService(OpenVPNService.class).create().get()
                .onBind(new Intent(OpenVPNService.START_SERVICE))).stopVPN(false);
        // The status and App.vpnState are set back to not connected, so the next test's panel
        // starts at OFF.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        App.vpnState = 0;
        workers.shutdownNow();
    }

    @Test
    public void connectTapWithSubscriptionTurnsTheVpnOn() {
        InAppBillingService.setPaid(true);
        openMain();
        // The More tab is opened first so its view exists to react to the VPN-on broadcast later.
        View more = openMoreTab();
        main.bottomNav.setSelectedItemId(R.id.menu_vpn);
        main.connectButton.performClick();
        // The tap logs initiate_vpn_connection as the very first event, before any permission
        // answer.
        assertEquals("initiate_vpn_connection", FirebaseAnalytics.getLoggedEvents().get(0).name);
        Intent start = answerVpnPermission(Activity.RESULT_OK);
        // Between the granted permission and the engine start, the panel shows its progress and
        // hides the label.
        waitFor("connecting", 3000, () -> main.connectProgress.getVisibility() == View.VISIBLE
                && main.connectLabel.getVisibility() == View.INVISIBLE);
        startEngine(start);
        waitFor("ON", 5000, () -> "ON".contentEquals(main.connectLabel.getText()));
        assertEquals(Color.parseColor("#7FC2EA"), main.connectLabel.getCurrentTextColor());
        assertEquals(app.getColor(R.color.colorPrimaryVpnOn), main.getWindow().getStatusBarColor());
        waitFor("the More tab heard ACTION_VPN_ON", 3000, () -> colour(more) == app.getColor(R.color.colorPrimaryVpnOn));
        // One successful start counts exactly one connection in daily_usage.
        assertEquals(1L, app.getSharedPreferences("daily_usage", 0).getLong("total_connections", 0));
    }

    @Test
    public void connectTapWithoutSubscriptionOpensThePurchaseFlow() {
        openMain();
        View more = openMoreTab();
        main.bottomNav.setSelectedItemId(R.id.menu_vpn);
        main.connectButton.performClick();
        // Without a subscription, the tap launches the billing flow for SUBSCRIPTION_ID instead of
        // starting the engine.
        waitFor("purchase flow", 5000, () -> !InAppBillingService.getLaunchedSkus().isEmpty());
        assertEquals(InAppBillingService.SUBSCRIPTION_ID, InAppBillingService.getLaunchedSkus().get(0));
        // Each lookup consumes started intents up to its match, so the LaunchVPN check only sees
        // what was started after the billing activity.
        assertNotNull(nextStarted(com.android.billingclient.api.ProxyBillingActivity.class, false));
        assertNull(nextStarted(LaunchVPN.class, false));
        // the user pays: the More tab shows it and the VPN starts
        InAppBillingService.completePurchase(app);
        TextView status = more.findViewById(R.id.tv_status_user);
        waitFor("Premium user", 5000, () -> "Premium user".contentEquals(status.getText()));
        // A non-null service start shows that completing the purchase carried on into the VPN
        // permission request without a second tap.
        assertNotNull(answerVpnPermission(Activity.RESULT_OK));
    }

    @Test
    public void tapWhileOnStopsTheVpnThroughTheStopJob() {
        InAppBillingService.setPaid(true);
        openMain();
        View more = openMoreTab();
        main.bottomNav.setSelectedItemId(R.id.menu_vpn);
        connect();
        waitFor("the More tab heard ACTION_VPN_ON", 3000, () -> colour(more) == app.getColor(R.color.colorPrimaryVpnOn));
        // A second tap while ON stops the VPN. The stop runs as a StopVpnJob in WorkManager, found
        // below by its class-name tag.
        main.connectButton.performClick();
        waitFor("OFF", 5000, () -> "OFF".contentEquals(main.connectLabel.getText()) && !VpnStatus.isVPNActive());
        waitFor("the More tab heard ACTION_VPN_OFF", 3000, () -> colour(more) == app.getColor(R.color.colorPrimaryVpnOff));
        waitFor("StopVpnJob done", 5000, () -> stopJobState() == WorkInfo.State.SUCCEEDED);
    }

    @Test
    public void stopRequestWhileOnStopsWithoutAnErrorReport() {
        InAppBillingService.setPaid(true);
        openMain();
        connect();
        // Raising the flag directly, with no tap, must still bring the panel to OFF and end the
        // VPN.
        App.stopRequested = true;
        waitFor("OFF", 5000, () -> "OFF".contentEquals(main.connectLabel.getText()) && !VpnStatus.isVPNActive());
        // No app_param_error may appear anywhere among the events, including those logged while
        // connecting.
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            assertNotEquals("app_param_error", event.name);
        }
    }

    @Test
    public void refusedVpnPermissionLeavesThePanelOffAndTheNextTapAsksAgain() {
        InAppBillingService.setPaid(true);
        openMain();
        main.connectButton.performClick();
        // A refusal yields no service start, because nextStarted finds no OpenVPNService intent
        // carrying a profile UUID.
        assertNull(answerVpnPermission(Activity.RESULT_CANCELED));
        // The refusal is stored as 0 under key_permission_vpn. Reading the default 1 would mean
        // the key was never written.
        assertEquals(0, main.permissionStore.getPreferences().getInt("key_permission_vpn", 1));
        long ticks = System.currentTimeMillis() + 2000; // the panel is repainted every 500 ms
        // Waiting past two seconds spans several repaints, so the checks below see the settled
        // panel.
        waitFor("a few panel ticks", 3000, () -> System.currentTimeMillis() > ticks);
        assertEquals(View.VISIBLE, main.connectLabel.getVisibility());
        assertEquals(View.INVISIBLE, main.connectProgress.getVisibility());
        assertTrue(main.connectButton.isClickable());
        assertFalse(VpnStatus.isVPNActive());
        // The next tap must raise the permission request again rather than stop at the stored
        // refusal.
        main.connectButton.performClick();
        assertNotNull(answerVpnPermission(Activity.RESULT_OK));
    }

    @Test
    public void widgetButtonsStartAndStopTheVpn() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget's views come from R.layout.app_widget; the test clicks its buttons directly.
        int id = widgets.createWidget(AppWidget.class, R.layout.app_widget);
        View start = widgets.getViewFor(id).findViewById(R.id.btn_widget_start);
        View stop = widgets.getViewFor(id).findViewById(R.id.btn_widget_stop);
        assertEquals(View.GONE, stop.getVisibility());
        // without a subscription the app opens instead
        start.performClick();
        waitFor("the app opened", 5000, () -> nextStarted(id.lanmevia.vpnplus.ui.welcome.WelcomeActivity.class, false) != null);
        assertNull(nextStarted(LaunchVPN.class, false));
        InAppBillingService.setPaid(true);
        // The profile count is taken before the paid start, to show that the start builds exactly
        // one new profile.
        int profiles = ProfileManager.getInstance(app).getProfiles().size();
        start.performClick();
        startEngine(answerVpnPermission(Activity.RESULT_OK));
        // Once the engine runs, the widget swaps its buttons: stop is shown and start is gone.
        waitFor("widget shows stop", 5000, () -> stop.getVisibility() == View.VISIBLE && start.getVisibility() == View.GONE);
        assertEquals(profiles + 1, ProfileManager.getInstance(app).getProfiles().size()); // one profile built
        stop.performClick();
        waitFor("widget shows start", 5000, () -> !VpnStatus.isVPNActive() && start.getVisibility() == View.VISIBLE);
    }

    private void connect() {
        main.connectButton.performClick();
        // The granted start is run at once so the panel can reach ON.
        startEngine(answerVpnPermission(Activity.RESULT_OK));
        waitFor("ON", 5000, () -> "ON".contentEquals(main.connectLabel.getText()));
    }

    private WorkInfo.State stopJobState() {
        try {
            // get() blocks until WorkManager answers. Index 0 expects the stop job to be enqueued;
            // an empty list, like any other failure, ends up as an AssertionError.
            return WorkManager.getInstance(app).getWorkInfosByTag(StopVpnJob.class.getName()).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int colour(View view) {
        // Only a plain colour background works here; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // setup takes the activity from create to resume. The wait then covers the billing
        // connection and the first panel repaint.
        waitFor("billing ready and panel OFF", 5000, () -> main.billingClient.getBillingClient().isReady()
                && "OFF".contentEquals(main.connectLabel.getText()));
    }

    private View openMoreTab() {
        main.bottomNav.setSelectedItemId(R.id.menu_more);
        // layout_more exists only once the More fragment's view is attached, so its presence marks
        // the switch as done.
        waitFor("More tab", 3000, () -> main.findViewById(R.id.layout_more) != null);
        return main.findViewById(R.id.layout_more);
    }

    /** The next started activity or service of this class (others are passed over), or null. */
    private Intent nextStarted(Class<?> type, boolean service) {
        Intent intent;
        // Intents are taken off the shadow's queue one at a time until one matches or the queue
        // runs empty. A service must also carry a profile UUID extra, so other OpenVPNService
        // starts are skipped.
        do {
            intent = service ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity();
        } while (intent != null && !(intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())
                && (!service || intent.hasExtra(VpnProfile.EXTRA_PROFILEUUID))));
        return intent;
    }

    /** The engine asks for the VPN permission and the user answers; returns the engine's service start (null when refused). */
    private Intent answerVpnPermission(int answer) {
        // A one-slot array lets the wait lambda hand the found intent out, since locals it
        // captures must be effectively final.
        Intent[] launch = new Intent[1];
        waitFor("the engine launched", 5000, () -> (launch[0] = nextStarted(LaunchVPN.class, false)) != null);
        // LaunchVPN is built from the exact intent the app started, so it sees the same profile
        // extras.
        ShadowActivity consent = shadowOf(Robolectric.buildActivity(LaunchVPN.class, launch[0]).setup().get());
        // The consent activity's own request is answered with the given result code and no data.
        consent.receiveResult(consent.getNextStartedActivityForResult().intent, answer, null);
        return nextStarted(OpenVPNService.class, true);
    }

    private static void startEngine(Intent start) {
        // After create, the start is delivered with flags 0 and start id 1.
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
    }
}
