/*
 * Divides a count by a total as doubles, returning -1 for a negative numerator; a zero denominator
 * gives Infinity, or NaN for 0/0.
 */
package app.media;

public final class RatioUtils {

    public static double ratio(long numerator, int denominator) {
        if (numerator < 0) {
            return -1D;
        }

        return (double) numerator / (double) denominator;
    }
}
