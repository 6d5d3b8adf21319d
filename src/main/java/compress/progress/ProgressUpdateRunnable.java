package compress.progress;

import app.databinding.LoadingBinding;

import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;

/**
 * Posted through runOnUiThread by CompressCallback, so the view changes run on the UI thread.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final ProgressCompressFragment fragment;
    public final float progress;

    public ProgressUpdateRunnable(ProgressCompressFragment fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Both views drop the fraction. For example, 37.8 shows "37%" and sets the bar to 37.
        // The view may be gone by the time this runs (the user left the screen).
        if (fragment.getView() == null) return;
        ((LoadingBinding) fragment.getBinding()).tvProgress.setText(((long) progress) + "%");
        ((LoadingBinding) fragment.getBinding()).progressBar.setProgress((int) progress);
    }
}
