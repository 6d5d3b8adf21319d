/*
 * Resolves ProgressCompressViewModel through Koin when a lazy value first asks for it, passing on
 * the fragment and the qualifier, state, owner and parameter producers it was built with. The
 * progress fragment wraps it in a lazy with no thread synchronization, so the lookup runs once per
 * fragment instance, on first access.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProgressCompressViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 parameters;
    public final Function0 owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 state;

    @Override
    public Object invoke() {
        return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getViewModel(this.fragment, this.qualifier, this.state, this.owner, Reflection.getOrCreateKotlinClass(ProgressCompressViewModel.class), this.parameters);
    }

    public ProgressCompressViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 state, Function0 owner, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.state = state;
        this.owner = owner;
        this.parameters = parameters;
    }
}
