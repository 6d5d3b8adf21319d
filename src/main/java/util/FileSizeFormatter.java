/*
 * Picks a unit divisor for the byte count, divides by it, formats the result with two decimals and
 * appends the unit suffix, writing B when the suffix is empty.
 */
package util;

import app.media.CompactNumberFormat;
import app.media.FileSizeUtils;

/**
 * Size text of the video result screen, e.g. "12.34 MB" (same units as the image result screen).
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        int divisor = FileSizeUtils.getUnitDivisor(bytes);
        String suffix = FileSizeUtils.getUnitSuffix(divisor);
        return CompactNumberFormat.formatDecimal((double) bytes / divisor, 2) + " " + (suffix.isEmpty() ? "B" : suffix);
    }
}
