/*
 * Holds two static int arrays of attribute resource ids: six fixed color attribute ids, and one
 * layout array containing fontName.
 */
package app.attrs;

import id.lanmevia.vpnplus.R;

public final class AttrIds {
    public static final int[] colorAttrs = new int[] {
            0x7f0400e0,
            0x7f0400e1,
            0x7f0400e2,
            0x7f0400e3,
            0x7f0400e4,
            0x7f0400e5
    };

    public static final int[] layoutAttrs = new int[] {
            R.attr.fontName
    };
}
