/*
 * Holds one public constant, a fixed array of six int ids.
 */
package app.attrs;

public final class ThemeAttrs {
    public static final int[] attrIds = {2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805};
}
