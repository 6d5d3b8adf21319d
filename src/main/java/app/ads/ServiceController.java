/*
 * Controller that passes all its dependencies to BaseController and keeps the callback holder so
 * that onInitialize can dispatch onStart to it.
 */
package app.ads;

public final class ServiceController extends BaseController {

    @Override
    public final void onInitialize() {
        // Each initialisation dispatches onStart through the same holder given to the superclass.
        callback.dispatch(Callback::onStart);
    }

    public ServiceController(final ConfigBundle config, final DataProvider dataProvider, final ConfigSource configReader,
                             final LogHolder perfHolder, final PrintHolder logPrinter, final TimerHolder apiHolder, final RouterHolder router,
                             final com.google.android.gms.internal.ads.s2_2 notificationHandler,
                             final JournalHolder featureCapabilityReporter, final FrameHandler context,
                             final CallbackHolder callback) {
        super(config, dataProvider, configReader, perfHolder, logPrinter, apiHolder, router, notificationHandler, featureCapabilityReporter
                , context, callback);
        this.callback = callback;
    }

    public final CallbackHolder callback;

}
