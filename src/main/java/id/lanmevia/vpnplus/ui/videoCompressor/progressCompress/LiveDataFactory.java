/*
 * Creates a new, empty MutableLiveData on each call; the progress view model uses it as a lazy
 * initializer, so it runs once per view model.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public LiveDataFactory() {
        super(0);
    }
}
