/*
 * Stateless helpers that turn a stored caption into styled text and an epoch-millisecond time into
 * a date and time in the device's locale.
 */
package util;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;

/** Formatting of stored push messages for the notification list and detail screens. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** The caption may carry simple HTML markup (bold, links, line breaks). */
    public static CharSequence formatCaption(String caption) {
        // fromHtml with a flags argument needs API 24 or later; compact mode puts single line
        // breaks between block elements.
        return Html.fromHtml(caption, Html.FROM_HTML_MODE_COMPACT);
    }

    /** Receive time as the device's date and time format, e.g. "Mar 4, 2024, 10:15". */
    public static CharSequence formatDate(long millis, Context context) {
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_MONTH);
    }
}
