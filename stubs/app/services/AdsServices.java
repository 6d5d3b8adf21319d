// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.services.AdsServices): only the members they call. Nothing in the
// app reaches it.
package app.services;

import android.content.Context;
import app.tasks.OverlayLauncher;
import com.google.android.gms.internal.ads.p1_2;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public ContextProvider contextProvider;
    public p1_2 errorHandler;
    public OverlayLauncher overlayLauncher;

    public interface ContextProvider {
        Context get();
    }
}
