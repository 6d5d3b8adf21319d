package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import bi.e_2;
import bi.f_2;

import id.lanmevia.vpnplus.utils.mvvm.SafeViewModel;

public final class ProgressCompressViewModel extends SafeViewModel<Object> {
    public final e_2 liveData;

    public ProgressCompressViewModel() {
        // The live data comes from LiveDataFactory, so each view model gets its own instance.
        e_2 lazy = f_2.b(LiveDataFactory.INSTANCE);
        this.liveData = lazy;
    }
}
