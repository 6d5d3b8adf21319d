// Stand-in for com.zhihu.matisse.MimeType (Matisse, not served on Maven Central): the image types the app
// lets the picker choose, each with its MIME name and file extensions.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final Set<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    /** Whether a picked item of this MIME type (may be null) or file name (may be null) is of this type. */
    boolean matches(String mimeType, String fileName) {
        if (mimeType != null) {
            String type = mimeType.toLowerCase(Locale.US);
            if (type.equals(mimeTypeName) || (this == BMP && type.equals("image/bmp"))) {
                return true;
            }
        }
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            return dot >= 0 && extensions.contains(fileName.substring(dot + 1).toLowerCase(Locale.US));
        }
        return false;
    }
}
