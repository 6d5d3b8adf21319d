package compress.progress;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import id.lanmevia.vpnplus.R;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;

import java.io.File;

import kotlin.jvm.internal.Ref;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;

import util.FileSizeFormatter;

/**
 * onProgress reports progress, onSuccess moves to the result screen when done, onFailure tells of the
 * failure and goes back.
 */
public final class CompressCallback implements CompressionListener {
    public final ProgressCompressFragment fragment;
    public final Ref.ObjectRef<File> compResult;
    public final File outputFile;
    public final Uri sourceUri;
    public final String sourcePath;
    public final String name;

    public CompressCallback(ProgressCompressFragment fragment, Ref.ObjectRef<File> compResult, File outputFile, String sourcePath, Uri sourceUri, String name) {
        this.fragment = fragment;
        this.compResult = compResult;
        this.outputFile = outputFile;
        this.sourcePath = sourcePath;
        this.sourceUri = sourceUri;
        this.name = name;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // Nothing to show once the screen was left.
        if (this.fragment.getView() == null) return;
        this.fragment.getBinding().tvProgress.setText("100%");
        this.fragment.getBinding().progressBar.setProgress(100);
        File compResult = this.compResult.element;
        // A null result falls back to the length of outputFile.
        long sizeCompress = compResult != null ? compResult.length() : this.outputFile.length();
        // outputPath is passed as resultPath. Any null argument here makes the action constructor
        // throw.
        ActionProgressCompressFragmentToFenneNexFragment action = new ActionProgressCompressFragmentToFenneNexFragment(this.fragment.outputPath, this.sourceUri.toString(), FileSizeFormatter.format(new File(this.sourcePath).length()), FileSizeFormatter.format(sizeCompress), this.name);
        // In the background the result screen opens when the user is back.
        WhenResumed.run(this.fragment, () -> NavHostFragment.findNavController(this.fragment).navigate(action));
    }

    @Override
    public void onFailure(String failureMessage) {
        // The unfinished output is removed; the user is told and is back on the confirmation.
        Log.wtf("failureMessage", failureMessage);
        if (this.outputFile != null) this.outputFile.delete();
        if (this.fragment.getView() == null) return;
        Toast.makeText(this.fragment.requireContext(), R.string.compress_failed, Toast.LENGTH_SHORT).show();
        WhenResumed.run(this.fragment, () -> NavHostFragment.findNavController(this.fragment).navigateUp());
    }

    @Override
    public void onProgress(float percent) {
        // Only refresh the UI on every fifth percent
        if (percent <= 100.0f) {
            // Truncation lets every value from 5.0 to 5.99 pass, so one step can trigger several
            // updates. Values above 100 are dropped.
            if (((int) percent) % 5 == 0) {
                Activity activity = this.fragment.getActivity();
                // Compression may still report after the screen was left (cancel); nothing to show then.
                if (activity == null) return;
                activity.runOnUiThread(new ProgressUpdateRunnable(this.fragment, percent));
            }
        }
    }

    @Override
    public void onCancelled() {
    }
}
