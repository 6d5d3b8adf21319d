/*
 * Builds a tag by concatenating uid, the fragment's string form and num.
 */
package util;

import androidx.fragment.app.Fragment;

public final class TagFormatter {
    public TagFormatter() {
    }

    public static String format(String uid, Fragment fragment, String num) {
        return uid + fragment + num;
    }
}
