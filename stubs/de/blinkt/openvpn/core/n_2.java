/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) VpnStatus.isVPNActive, under the
 * obfuscated name the app's code calls (n_2.e()); it asks the VpnStatus stand-in.
 */
package de.blinkt.openvpn.core;

public final class n_2 {
    private n_2() {
    }

    public static boolean e() {
        return VpnStatus.isVPNActive();
    }
}
