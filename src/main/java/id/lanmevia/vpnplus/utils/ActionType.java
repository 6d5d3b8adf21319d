/*
 * Two action kinds, CLICK and INPUT, in declaration order.
 */
package id.lanmevia.vpnplus.utils;

public enum ActionType {
    CLICK, INPUT
}
