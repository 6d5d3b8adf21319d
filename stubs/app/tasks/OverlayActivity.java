// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.tasks.OverlayActivity): only the members they call. Nothing in the
// app reaches it.
package app.tasks;

import android.app.Activity;

public class OverlayActivity {
    public Activity activity;
}
