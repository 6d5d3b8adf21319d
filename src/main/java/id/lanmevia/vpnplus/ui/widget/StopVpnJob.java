/*
 * Runs on WorkManager's background thread, so it may block. It first clears the shared stop flags,
 * then binds the service and waits at most 2 s for it. After that it polls the engine status up to
 * 10 times, 500 ms apart, and refreshes the widget. It reports failure when the engine still says
 * active after these 5 s of checks.
 */
package id.lanmevia.vpnplus.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.utils.view.AppWidget;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stops the VPN (queued by MainActivity.stopVpn and the widget's stop button). It asks the engine
 * to stop twice over: through the OpenVPNService binder (stopVPN), and through the service's
 * stop-request flag (pendingStop) in case the service cannot be bound. Then it waits a little for the engine to
 * report the VPN down and refreshes the home-screen widget.
 */
public class StopVpnJob extends Worker {
    private static final String TAG = "StopVpnJob";
    /**
     * The longest wait for onServiceConnected; an unbound service is not waited on at all.
     */
    private static final long BIND_TIMEOUT_MS = 2000L;
    /**
     * 10 checks at 500 ms each allow at most 5 s for the engine to report the VPN down.
     */
    private static final int STATE_CHECKS = 10;
    private static final long STATE_CHECK_MS = 500L;

    public StopVpnJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Shared state is reset before anything else, so other code already sees the stop while
        // the service is still being reached.
        App.vpnState = 0;
        // Set before binding, so the stop request still stands if binding fails or times out.
        OpenVPNService.pendingStop = true;
        ProfileManager.setConntectedVpnProfileDisconnected(context);
        stopThroughService(context);
        // The loop ends as soon as the engine reports the VPN inactive, so a quick stop returns
        // without sleeping.
        for (int i = 0; i < STATE_CHECKS && VpnStatus.isVPNActive(); i++) {
            try {
                Thread.sleep(STATE_CHECK_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the result then depends on the
                // status at that moment.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // The widget is refreshed on success and on failure alike.
        refreshWidget(context);
        if (VpnStatus.isVPNActive()) {
            Log.d(TAG, "VPN still reported active");
            // failure() rather than retry(), so WorkManager does not run the job again.
            return Result.failure();
        }
        return Result.success();
    }

    /** Binds the engine's service and calls stopVPN; gives up after BIND_TIMEOUT_MS. */
    private void stopThroughService(Context context) {
        // Lets this worker thread block until onServiceConnected, which runs on the main thread,
        // delivers the binder.
        final CountDownLatch connected = new CountDownLatch(1);
        // A one-element array, because the anonymous connection can only write to a final local
        // through its contents.
        final IOpenVPNServiceInternal[] service = new IOpenVPNServiceInternal[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = IOpenVPNServiceInternal.Stub.asInterface(binder);
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared on disconnect so a dead binder is not called afterwards.
                service[0] = null;
            }
        };
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        boolean bound = false;
        try {
            // BIND_AUTO_CREATE starts the service if it is not running, so the stop call can reach
            // it.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // stopVPN is called only when the bind succeeded, the binder arrived within the
            // timeout and was not cleared meanwhile.
            if (bound && connected.await(BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS) && service[0] != null) {
                service[0].stopVPN(false);
            }
        } catch (Exception e) {
            // Any failure, such as a remote call error or an interrupted wait, is logged only;
            // pendingStop set earlier still stands.
            Log.e(TAG, "stopVPN through the service failed: " + e);
        } finally {
            // unbindService is called only after a successful bindService; calling it otherwise
            // would throw.
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (IllegalArgumentException ignored) {
                    // not bound any more
                }
            }
        }
    }

    private void refreshWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // With no widget manager an empty id array is sent.
        int[] ids = appWidgetManager == null ? new int[0]
                : appWidgetManager.getAppWidgetIds(new ComponentName(context, AppWidget.class));
        // An explicit update broadcast to AppWidget listing all of its ids, so each placed widget
        // is redrawn.
        Intent update = new Intent(context, AppWidget.class);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(update);
    }
}
