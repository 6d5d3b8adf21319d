/*
 * Produces the Koin ViewModelOwner for the progress view model, using the fragment as both its
 * ViewModelStore owner and its saved-state registry owner, so the view model is scoped to this
 * fragment.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressCompressScopeProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        org.koin.androidx.viewmodel.ViewModelOwner.Companion companion = org.koin.androidx.viewmodel.ViewModelOwner.Companion;
        Fragment owner = this.fragment;
        return companion.from(owner, owner);
    }

    public ProgressCompressScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
