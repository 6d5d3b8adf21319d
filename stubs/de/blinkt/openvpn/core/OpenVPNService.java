/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) OpenVPNService. No tunnel
 * and no openvpn process: started with a profile it publishes CONNECTING, then after
 * CONNECT_DELAY_MS CONNECTED, and NOPROCESS when stopped (binder stopVPN, the stop-request flag
 * pendingStop the app sets, or the service going away). It also keeps the app statics App.vpnState /
 * App.vpnOn in step.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    /**
     * The whole connection setup is a fixed one-second wait here, while the engine reports
     * CONNECTED only when the openvpn process announces it.
     */
    public static final long CONNECT_DELAY_MS = 1000L;
    public static final long STOP_CHECK_MS = 500L;

    /**
     * The stop request: set by the app to end the running connection; checked every STOP_CHECK_MS,
     * cleared on start.
     */
    public static volatile boolean pendingStop;

    // One connection per process, whichever service instance a client reaches.
    private static Handler handler;
    private static OpenVPNService runningService;
    private static VpnProfile connectedProfile;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return OpenVPNService.stopConnection(replaceConnection);
        }
    };

    private static final Runnable connectedStep = new Runnable() {
        @Override
        public void run() {
            if (connectedProfile == null) {
                return;
            }
            if (pendingStop) {
                stopConnection(false);
                return;
            }
            App.vpnState = 2;
            App.vpnOn = true;
            VpnStatus.updateStateString("CONNECTED", "Connected to " + connectedProfile.mServerName, 0,
                    ConnectionStatus.LEVEL_CONNECTED);
        }
    };

    private static final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (connectedProfile == null) {
                return;
            }
            if (pendingStop) {
                stopConnection(false);
            } else {
                handler.postDelayed(this, STOP_CHECK_MS);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(VpnProfile.EXTRA_PROFILEUUID);
        VpnProfile profile = ProfileManager.get(this, uuid);
        if (profile == null) {
            if (connectedProfile == null) {
                VpnStatus.updateStateString("NOPROCESS", "No profile to start", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        cancelSteps();
        handler = new Handler(Looper.getMainLooper());
        pendingStop = false;
        runningService = this;
        connectedProfile = profile;
        ProfileManager.setConnectedVpnProfile(this, profile);
        App.vpnState = 1;
        VpnStatus.updateStateString("CONNECTING", "Connecting to " + profile.mServerName + ":" + profile.mServerPort, 0,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.setConnectedVPN(profile.getUUIDString());
        handler.postDelayed(connectedStep, CONNECT_DELAY_MS);
        handler.postDelayed(stopCheck, STOP_CHECK_MS);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (runningService == this) {
            runningService = null;
            stopConnection(false);
        }
        super.onDestroy();
    }

    private static void cancelSteps() {
        if (handler != null) {
            handler.removeCallbacks(connectedStep);
            handler.removeCallbacks(stopCheck);
        }
    }

    /** Ends the connection; false when none was up or being set up. */
    private static boolean stopConnection(boolean replaceConnection) {
        cancelSteps();
        pendingStop = false;
        VpnProfile profile = connectedProfile;
        OpenVPNService service = runningService;
        connectedProfile = null;
        runningService = null;
        if (profile == null && !VpnStatus.isVPNActive()) {
            return false;
        }
        App.vpnState = 0;
        App.vpnOn = false;
        VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        if (service != null) {
            ProfileManager.setConntectedVpnProfileDisconnected(service);
            service.stopSelf();
        }
        return profile != null;
    }
}
