/*
 * Prepares each test to start the app as from the launcher: it resets the app's static state,
 * starts a local DataServer built from files on a free port and publishes what its start returns
 * under DataServer.PROPERTY, then names networks and registers billing. launch, startUp, openNext
 * and open drive activities the way the system would, with waitFor and pass letting the main
 * looper and background threads run between steps. After each test the server is stopped and
 * billing reset again.
 */
package id.lanmevia.vpnplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import data.RequestFlags;
import de.blinkt.openvpn.core.App;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;
import localserver.DataServer;
import state.ConnectionState;

/**
 * The phone's part of a start from the launcher: a new process (the app's statics as they start), the
 * stand-in data server (stubs/data) on a free port of 127.0.0.1 with native-lib pointed at it, Play's
 * billing service (unpaid), and the launcher's intent for the app.
 */
public abstract class LaunchedAppTest extends AppTest {

    protected DataServer dataServer;

    @Before
    public void startPhone() throws Exception {
        // These statics keep their values between tests run in the same JVM, so they are set back
        // to their starting values before each launch.
        RequestFlags.appDetailsLoaded = RequestFlags.fileDetailsLoaded = false;
        ConnectionState.isConnected = ConnectionState.isChecking = false;
        App.vpnState = 0;
        App.vpnOn = false;
        dataServer = DataServer.fromFiles();
        // Port 0 lets the system choose a free port; the property is set before any activity is
        // launched, so it is in place when the app starts.
        System.setProperty(DataServer.PROPERTY, dataServer.start(0));
        nameNetworks();
        installBillingService();
    }

    @After
    public void stopPhone() {
        dataServer.stop();
        InAppBillingService.reset();
    }

    /** Taps the app's launcher icon: the activity the manifest names as launcher, created and resumed. */
    protected WelcomeActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The controller has already created, started and resumed the activity; the cast throws if
        // the manifest's launcher activity is not a WelcomeActivity.
        return (WelcomeActivity) open(intent).get();
    }

    /** Launches the app and lets the start-up run until the main screen it opens shows its panel. */
    protected MainActivity startUp() {
        WelcomeActivity welcome = launch();
        // WelcomeActivity finishing is taken as the sign that it has asked for the next screen.
        waitFor("the start-up to open the next screen", 20_000, welcome::isFinishing);
        // The next screen exists only once the test opens it here; the cast throws if that screen
        // is not a MainActivity.
        MainActivity main = (MainActivity) openNext().get();
        waitFor("the main screen's panel", 5_000, () -> main.findViewById(R.id.linearLayoutMainHome).isShown());
        return main;
    }

    /** Lets the app run (main looper and its own threads) for about the given time. */
    protected static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The timeout is one second longer than the wait, so it trips only if a single looper pass
        // overruns by that much.
        waitFor("time to pass", millis + 1_000, () -> System.currentTimeMillis() >= end);
    }

    /** Opens the activity the app last asked for (as the system would), or fails when there is none. */
    protected static ActivityController<Activity> openNext() {
        // Takes the earliest start intent not yet taken, so two calls open two different screens;
        // null means the app has started nothing since.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app opened no screen");
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> open(Intent intent) {
        try {
            // The intent must name its component explicitly; loading the class by that name lets
            // any activity type be built.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup creates, starts and resumes the activity before the controller is returned.
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
