/*
 * Formats numbers as text, both as fixed-decimal strings using the default locale and as counts
 * shortened with a power-of-thousand suffix.
 */
package app.media;

import android.annotation.SuppressLint;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class CompactNumberFormat {

   public static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();

   static {
      SUFFIXES.put(1_000L, "k");
      SUFFIXES.put(1_000_000L, "M");
      SUFFIXES.put(1_000_000_000L, "G");
      SUFFIXES.put(1_000_000_000_000L, "T");
      SUFFIXES.put(1_000_000_000_000_000L, "P");
      SUFFIXES.put(1_000_000_000_000_000_000L, "E");
   }

   @SuppressLint("DefaultLocale")
   public static String formatWithoutDecimals(double value) {
      return formatDecimal(value, 0);
   }

   @SuppressLint("DefaultLocale")
   public static String formatDecimal(double value, int digits) {
      return String.format("%." + digits + "f", value);
   }

   public static String formatCount(long value) {
      // Long.MIN_VALUE cannot be negated, so it is raised by one before the negative branch
      // handles it.
      if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
      if (value < 0) return "-" + formatCount(-value);
      if (value < 1000) return Long.toString(value); //deal with easy case
      // floorEntry picks the largest threshold not above value, so 1_234_567 maps to 1_000_000 and
      // "M".
      Map.Entry<Long, String> e = SUFFIXES.floorEntry(value);
      Long divideBy = e.getKey();
      String suffix = e.getValue();
      // For 1_234_567 this is 1_234_567 / 100_000 = 12, and for 999_999 it is 999_999 / 100 =
      // 9999.
      long truncated = value / (divideBy / 10); //the number part of the output times 10
      // A decimal is kept only below 10 units and only when it is non-zero: 12 gives "1.2M", 20
      // gives "2", 9999 gives "999k".
      boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
      return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
   }
}
