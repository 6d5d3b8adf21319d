/*
 * Routes clicks on the video compression confirmation screen by an integer target code: go back,
 * start compression, pick a file, record with the camera, or preview the chosen video. Each view
 * gets its own listener with a code, and every branch reads the fragment's binding, view model or
 * launcher at click time.
 */
package app.videocompress.confirm;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationFragment;


public final class ConfirmationClickListener implements View.OnClickListener {
    // Which of the confirmation screen's views this listener handles.
    public final int clickTarget;
    public final VideoCompressConfirmationFragment fragment;

    public ConfirmationClickListener(VideoCompressConfirmationFragment fragment, int clickTarget) {
        this.clickTarget = clickTarget;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 both go back; 2, 3 and 4 each have their own branch, and any other value
        // falls to the preview branch.
        switch (clickTarget) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            case 2: {
                // Dots are removed from the typed name, so "clip.v2" becomes "clipv2", and a name
                // made only of dots such as "..." becomes empty and is rejected below.
                String fileName = kotlin.text.StringsKt.replace(String.valueOf(fragment.getBinding().etVideoName.getText()),
                        ".", "", false);

                if (fileName.length() == 0) {
                    Toast.makeText(
                            fragment.requireContext(),
                            "Mengisi nama video untuk melanjutkan",
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    String uri = String.valueOf(fragment.getViewModel().getVideoUri().getValue());
                    // The URI string and the cleaned name become the progress screen's sourceFile
                    // and fileName arguments.
                    NavHostFragment.findNavController(fragment).navigate(new ToProgressCompressAction(uri, fileName));
                }
                return;
            }
            case 3: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                fragment.videoPickerLauncher.launch(intent, null);
                return;
            }
            case 4: {
                CaptureVideoAction takeVideoCallback = new CaptureVideoAction(fragment);
                // Camera permission is checked first; CameraPermissionListener runs
                // CaptureVideoAction only once the permission is granted.
                Dexter.withContext(fragment.requireContext())
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new CameraPermissionListener(takeVideoCallback))
                        .check();
                return;
            }
            default: {
                Uri uri = fragment.getViewModel().getVideoUri().getValue();
                String path;
                // Preview opens only for a non-null URI with a non-empty path; otherwise the click
                // does nothing.
                if (uri != null && (path = uri.getPath()) != null && path.length() > 0) {
                    String uriVideo = String.valueOf(fragment.getViewModel().getVideoUri().getValue());

                    NavHostFragment.findNavController(fragment).navigate(new ToVideoPlayerAction(uriVideo));
                }
                return;
            }
        }
    }
}
