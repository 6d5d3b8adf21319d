package util;

import androidx.fragment.app.o_2;

public final class TagFormatter {
    public TagFormatter() {
    }

    public static String format(String uid, o_2 fragment, String num) {
        // No separator is added, fragment contributes its toString(), and null parts appear as
        // "null".
        return uid + fragment + num;
    }
}
