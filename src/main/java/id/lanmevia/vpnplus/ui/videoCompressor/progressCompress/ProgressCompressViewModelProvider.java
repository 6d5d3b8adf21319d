package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves ProgressCompressViewModel for the fragment each time it is invoked. Each stored
 * producer and the qualifier may be null and are passed through unchanged.
 */
public final class ProgressCompressViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        Fragment receiver = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;
        Function0 extrasProducer = this.extrasProducer;
        Function0 factoryProducer = this.factoryProducer;
        return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getViewModel(receiver, qualifier, ownerProducer, extrasProducer, Reflection.getOrCreateKotlinClass(ProgressCompressViewModel.class), factoryProducer);
    }

    /**
     * action, action1 and action2 fill ownerProducer, extrasProducer and factoryProducer, in that
     * order.
     */
    public ProgressCompressViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 action, Function0 action1, Function0 action2) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = action;
        this.extrasProducer = action1;
        this.factoryProducer = action2;
    }
}
