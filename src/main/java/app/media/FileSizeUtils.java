/*
 * Picks a binary unit divisor for a byte count and maps that divisor to its label.
 */
package app.media;

public class FileSizeUtils {

    public static int getUnitDivisor(long bytes) {
        // A unit is chosen once the count reaches half of it, so 600 bytes gives 1024, which maps
        // to "KB".
        if (bytes >= 1024 * 1024 * 512)  // 1024^3
            return 1024 * 1024 * 1024;

        else if (bytes >= 1024 * 512)    // 1024^2
            return 1024 * 1024;

        else if (bytes >= 512)
            return 1024;

        return 1;
    }

    public static String getUnitSuffix(int divisor) {
        switch (divisor) {
            case 1024 * 1024 * 1024: return "GB";
            case 1024: return "KB";
            case 1024 * 1024: return "MB";
            // Any other divisor, including 1 for plain bytes, gets an empty suffix.
            default: return "";
        }
    }
}
