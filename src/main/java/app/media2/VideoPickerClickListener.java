package app.media2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;

public final class VideoPickerClickListener implements View.OnClickListener {

  public final int mode;
  public final VideoCompressFragment fragment;

  public VideoPickerClickListener(VideoCompressFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Mode 0 records with the camera; any other mode opens the video picker.
    switch (mode) {
      case 0: {
        // ask for the camera permission before capturing a video
        LaunchVideoCaptureAction launchVidCaptureAction = new LaunchVideoCaptureAction(fragment);
        // Capture starts only through the permission callback, after Dexter has checked CAMERA.
        Dexter.withContext(fragment.requireContext())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(new PermissionCallback(launchVidCaptureAction))
            .check();
        return;
      }
      default: {
        // pick an existing video
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // The picked video returns to the fragment's activity result under
        // REQUEST_CODE_VIDEO.
        fragment.startActivityForResult(intent, VideoCompressFragment.REQUEST_CODE_VIDEO);
        return;
      }
    }
  }
}
