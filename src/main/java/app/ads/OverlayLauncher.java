/*
 * Shows an ad overlay for a pending ad result. The constructor only stores its collaborators;
 * launchAdOverlay reads the audio state when hasAudioState is set, builds OverlayOptions, stops
 * any given timer, then passes an AdOverlayInfoParcel to the registry's OverlayPresenter.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import core.OverlayOptions;
import core.ServiceRegistry;
import overlay.OverlayPresenter;

public final class OverlayLauncher implements OverlayAction {

    public OverlayLauncher(final Context context, final AdSettings adSettings, final ResultHolder<AdResult> result, final AdConfig adConfig,
            final com.google.android.gms.internal.ads.b2_2 webView, final AppInfo appInfo, final boolean hasAudioState,
            final AudioStateProvider audioStateProvider) {
        this.context = context;
        this.adSettings = adSettings;
        this.pendingResult = result;
        this.adConfig = adConfig;
        this.webView = webView;
        this.appInfo = appInfo;
        this.audioStateProvider = audioStateProvider;
        this.hasAudioState = hasAudioState;
    }

    /* Shows the ad overlay for the pending result. */
    @Override
    public final void launchAdOverlay(final boolean enableFullscreen, final Context context, final TimerHolder adCloser) {
        final AdResult origin = com.google.android.gms.internal.ads.s1_2.H(pendingResult);

        this.webView.R0(true);

        // When hasAudioState is false the overlay gets unmuted, inactive and volume 0.0 defaults,
        // and audioStateProvider is never called.
        boolean isAudioMuted = false;
        if (hasAudioState) {
            isAudioMuted = audioStateProvider.isMuted(false);
        }
        final ServiceRegistry registry = ServiceRegistry.INSTANCE;
        final OverlayOptions parcelMeta = new OverlayOptions(isAudioMuted, com.google.android.gms.ads.internal.util.g_2.j(
                this.context), hasAudioState ? audioStateProvider.isActive() : false, hasAudioState ? audioStateProvider.getVolume() : 0.0F, -1, enableFullscreen,
                adConfig.overlayFlag, false);
        // The timer may be null; when given it is stopped before the overlay is shown and is also
        // passed into the parcel.
        if (adCloser != null) {
            adCloser.stop();
        }
        final OverlayPresenter presenter = registry.overlayPresenter;
        // The parcel combines the ad result's overlay handler, the web view and adConfig overlay
        // mode and data with the source ids and app identifier.
        presenter.show(context,
                new AdOverlayInfoParcel(null, origin.getOverlayHandler(), null, webView, adConfig.overlayMode, adSettings, adConfig.overlayData, parcelMeta,
                        adConfig.sourceInfo.secondaryId, adConfig.sourceInfo.primaryId, appInfo.identifier, adCloser), true);
    }

    public final Context context;
    public final AdSettings adSettings;
    public final ResultHolder<AdResult> pendingResult;
    public final AdConfig adConfig;
    public final com.google.android.gms.internal.ads.b2_2 webView;
    public final AppInfo appInfo;
    public final AudioStateProvider audioStateProvider;
    public final boolean hasAudioState;

}
