/*
 * Sends each message to Android's debug log under the tag isoparser, prefixed with the class tag.
 */
package app.mp4.support;

import android.util.Log;

public class AndroidLogger extends AppLogger {
    public String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        Log.d("isoparser", tag + ":" + message);
    }
}
