/*
 * Gives each Robolectric test the application context and a WorkManager whose executors run every
 * task on the thread that hands it over, so plain workers need no background pool. The delegate
 * installed before a test is cleared after it. Subclasses also get helpers that register the
 * billing service, give network entries type names and wait on the paused main looper until a
 * condition holds.
 */
package id.lanmevia.vpnplus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's Robolectric tests: the app as the manifest starts it (VpnPlusApp starts Koin), a
 * WorkManager that runs plain workers at once on the calling thread (TestVpnPlusApp restarts Koin
 * for each test).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    /**
     * The application of the current test, set afresh before each test.
     */
    protected Context context;

    @Before
    public void startWorkManager() {
        context = RuntimeEnvironment.getApplication();
        // Using one executor for both WorkManager's executor and its task executor means no thread
        // of its own is started for work.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        // setDelegate makes this instance the one WorkManager hands out for the rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(direct), true));
    }

    @After
    public void stopApp() {
        // Clearing the delegate keeps the next test from getting a WorkManager bound to this
        // test's application.
        WorkManagerImpl.setDelegate(null);
    }

    /** Play's billing service, bound where the Billing library looks for it (unpaid until a test says otherwise). */
    protected void installBillingService() {
        // Reset comes first so each test starts from the service's initial state, whatever an
        // earlier test set.
        InAppBillingService.reset();
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(InAppBillingService.COMPONENT);
        // With the service entry and this filter, a lookup for BIND_ACTION resolves to COMPONENT;
        // the application shadow then hands this new service instance to whoever binds
        // bindIntent().
        shadowOf(context.getPackageManager()).addIntentFilterForService(InAppBillingService.COMPONENT,
                new IntentFilter(InAppBillingService.BIND_ACTION));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                InAppBillingService.bindIntent(), InAppBillingService.COMPONENT, new InAppBillingService(context));
    }

    /** The phone names its networks' types (Robolectric's network entries carry no type name). */
    protected void nameNetworks() {
        for (NetworkInfo network : context.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            // Every entry other than TYPE_WIFI is named "MOBILE", so a TYPE_ETHERNET entry also
            // reads "MOBILE"; the field is written by reflection because NetworkInfo offers no
            // setter for it.
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Runs the main looper (and real background threads) until the condition holds, or fails after the timeout. */
    protected static void waitFor(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before the deadline, so a condition already true returns at
        // once, and one that becomes true on the last pass still succeeds.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // In PAUSED mode posted main-thread tasks run only when the test idles the looper;
            // this runs those due within the next 50 ms of looper time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives the app's own background threads time to progress between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before failing, so code further up still sees the
                // interruption.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
