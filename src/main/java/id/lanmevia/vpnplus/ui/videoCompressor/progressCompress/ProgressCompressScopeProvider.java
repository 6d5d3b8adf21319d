package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import androidx.fragment.app.Fragment;

import ki.a_2;

import li.g_2;

public final class ProgressCompressScopeProvider extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object b() {
        zj.a_2.a_3 companion = zj.a_2.c;
        Fragment owner = this.fragment;
        // The same fragment is passed for both arguments, so it acts as its own owner.
        return companion.a(owner, owner);
    }

    public ProgressCompressScopeProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
