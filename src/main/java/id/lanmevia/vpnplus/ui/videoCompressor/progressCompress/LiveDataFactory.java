package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.lifecycle.MutableLiveData;

import ki.a_2;

import li.g_2;

public final class LiveDataFactory extends g_2 implements a_2 {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public Object b() {
        // Returns a new, empty MutableLiveData on every call, so callers never share one.
        return new MutableLiveData();
    }

    public LiveDataFactory() {
        super(0);
    }
}
