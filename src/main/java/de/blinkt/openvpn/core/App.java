package de.blinkt.openvpn.core;

import android.content.Context;
import android.provider.Settings;

/**
 * App-wide VPN state shared by the main screen, the widget, the start/stop jobs and the engine.
 * <ul>
 * <li>{@code u}: connection state: 0 off, 1 connecting, 2 connected, 3 disabled (the engine writes
 * it while it runs, the app when it starts or stops a connection);</li>
 * <li>{@code t}: the VPN is up, so the connect button means "stop";</li>
 * <li>{@code v}: a one-shot request to stop the VPN, taken (and cleared) by the main screen;</li>
 * <li>{@code w}: set to 1 when such a request found no connected VPN;</li>
 * <li>{@code x} / {@code deviceId}: the device id sent with analytics reports (one value under the
 * two names the code uses; set through {@link #init(Context)} or {@link #setDeviceId(String)});</li>
 * <li>{@code s}: the engine's state object (type {@link a_2}), which the main screen reads and does
 * not use; nothing here sets it, so it stays null.</li>
 * </ul>
 */
public final class App {
    public static int u;
    public static boolean t;
    public static boolean v;
    public static long w;
    public static String x;
    public static String deviceId;
    public static a_2 s;

    /** The engine's state type, under the obfuscated name the main screen reads it by. */
    public static final class a_2 {
        private a_2() {
        }
    }

    private App() {
    }

    /** Reads the device id (Settings.Secure.ANDROID_ID) once, at application start. */
    public static void init(Context context) {
        if (x == null) {
            setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    public static void setDeviceId(String id) {
        x = id;
        deviceId = id;
    }
}
