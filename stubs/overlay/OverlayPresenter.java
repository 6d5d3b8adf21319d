// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (overlay.OverlayPresenter): only the members they call. Nothing in the
// app reaches it.
package overlay;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayPresenter {
    public void show(Context context, AdOverlayInfoParcel info, boolean newTask) {
    }
}
