/*
 * View model for the progress screen whose only state is a MutableLiveData, created lazily on
 * first read.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import kotlin.Lazy;
import kotlin.LazyKt;

import id.lanmevia.vpnplus.utils.mvvm.SafeViewModel;

public final class ProgressCompressViewModel extends SafeViewModel<Object> {
    public final Lazy liveData;

    public ProgressCompressViewModel() {
        this.liveData = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }
}
