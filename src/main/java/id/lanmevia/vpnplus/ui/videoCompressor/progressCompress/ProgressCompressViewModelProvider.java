package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.fragment.app.Fragment;

import app.ads.or1;

import ki.a_2;

import li.g_2;
import li.l_2;

/**
 * Resolves ProgressCompressViewModel for the fragment each time it is invoked. Each stored
 * producer and the qualifier may be null and are passed through unchanged.
 */
public final class ProgressCompressViewModelProvider extends g_2 implements a_2 {
    public final Fragment fragment;
    public final a_2 factoryProducer;
    public final a_2 extrasProducer;
    public final lk.a_2 qualifier;
    public final a_2 ownerProducer;

    @Override
    public Object b() {
        Fragment receiver = this.fragment;
        lk.a_2 qualifier = this.qualifier;
        a_2 ownerProducer = this.ownerProducer;
        a_2 extrasProducer = this.extrasProducer;
        a_2 factoryProducer = this.factoryProducer;
        return or1.e(receiver, qualifier, ownerProducer, extrasProducer, l_2.a(ProgressCompressViewModel.class), factoryProducer);
    }

    /**
     * action, action1 and action2 fill ownerProducer, extrasProducer and factoryProducer, in that
     * order.
     */
    public ProgressCompressViewModelProvider(Fragment fragment, lk.a_2 qualifier, a_2 action, a_2 action1, a_2 action2) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = action;
        this.extrasProducer = action1;
        this.factoryProducer = action2;
    }
}
