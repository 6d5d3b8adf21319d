/*
 * Fills the send intent in the constructor. The calling package and component go under both the
 * androidx and the older support key names, so a receiver reading either finds them, and streams
 * starts null for the caller to set.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * A send intent started from an activity (the result screen's share): ACTION_SEND, the calling
 * package and activity as extras, and the streams to share, which the caller puts in.
 */
public final class ShareIntentBuilder {
    public final Intent intent;
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Activity activity) {
        intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", activity.getComponentName());
        // NEW_DOCUMENT opens the chosen target as its own document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }
}
