// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.BaseController): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import com.google.android.gms.internal.ads.s2_2;

public abstract class BaseController {
    public BaseController(ConfigBundle config, DataProvider dataProvider, ConfigSource configReader, LogHolder perfHolder,
            PrintHolder logPrinter, TimerHolder apiHolder, RouterHolder router, s2_2 notificationHandler,
            JournalHolder featureCapabilityReporter, FrameHandler context, CallbackHolder callback) {
    }

    public abstract void onInitialize();
}
