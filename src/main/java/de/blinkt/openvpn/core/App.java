/*
 * Keeps the shared VPN flags and the device id as plain static fields that callers read and write
 * directly, with no locking or persistence, so a new process starts them at 0, false and null.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.provider.Settings;

/**
 * App-wide VPN state shared by the main screen, the widget, the start/stop jobs and the engine.
 * <ul>
 * <li>{@code vpnState}: connection state: 0 off, 1 connecting, 2 connected, 3 disabled (the engine
 * writes it while it runs, the app when it starts or stops a connection);</li>
 * <li>{@code vpnOn}: the VPN is up, so the connect button means "stop";</li>
 * <li>{@code stopRequested}: a one-shot request to stop the VPN, taken (and cleared) by the main
 * screen;</li>
 * <li>{@code stopMissed}: set to 1 when such a request found no connected VPN;</li>
 * <li>{@code deviceId}: the device id sent with analytics reports (set through
 * {@link #init(Context)} or {@link #setDeviceId(String)}).</li>
 * </ul>
 */
public final class App {
    public static int vpnState;
    public static boolean vpnOn;
    public static boolean stopRequested;
    public static long stopMissed;
    public static String deviceId;

    private App() {
    }

    /** Reads the device id (Settings.Secure.ANDROID_ID) once, at application start. */
    public static void init(Context context) {
        // The null check makes init do nothing once an id is present, so an id set earlier through
        // setDeviceId is not overwritten.
        if (deviceId == null) {
            setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
