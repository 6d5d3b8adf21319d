/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) VpnStatus: the process-wide
 * connection state and its listeners. The stand-in OpenVPNService and LaunchVPN publish here.
 */
package de.blinkt.openvpn.core;

import java.util.ArrayList;
import java.util.List;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static String lastState = "NOPROCESS";
    private static String lastStateMsg = "";
    private static int lastStateResId = 0;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastConnectedVpnUuid;

    /** Adds the listener and tells it the last state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(lastState, lastStateMsg, lastStateResId, lastLevel);
        }
    }

    public static synchronized void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * No log entry is written for the change here, while the engine's VpnStatus also records each
     * new state in its log.
     */
    public static void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            lastState = state;
            lastStateMsg = msg;
            lastStateResId = resid;
            lastLevel = level;
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener listener : listeners) {
            listener.updateState(state, msg, resid, level);
        }
    }

    public static void setConnectedVPN(String uuid) {
        List<StateListener> listeners;
        synchronized (VpnStatus.class) {
            lastConnectedVpnUuid = uuid;
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener listener : listeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** True unless the last level is "not connected" or "authentication failed". */
    public static synchronized boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED && lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    public static synchronized String getLastState() {
        return lastState;
    }

    public static synchronized ConnectionStatus getLastLevel() {
        return lastLevel;
    }

    public static synchronized String getLastConnectedVPNProfile() {
        return lastConnectedVpnUuid;
    }
}
