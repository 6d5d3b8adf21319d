/*
 * Hands NavArgsLazy the progress fragment's argument bundle when those arguments are first read.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressCompressArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment without arguments is treated as an error: it throws an IllegalStateException
        // naming the fragment instead of returning an empty bundle.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ProgressCompressArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
