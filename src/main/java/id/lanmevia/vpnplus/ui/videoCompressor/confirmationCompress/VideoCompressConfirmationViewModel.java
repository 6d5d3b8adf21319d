/*
 * Stores the chosen video Uri in the inherited LiveData, so the Uri outlives the fragment's view.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import id.lanmevia.vpnplus.utils.mvvm.SafeViewModel;

/**
 * Holds the video chosen for compression; the confirmation screen shows it and replaces it.
 */
public final class VideoCompressConfirmationViewModel extends SafeViewModel<Uri> {

    public MutableLiveData<Uri> getVideoUri() {
        // Returns the holder itself, so the observer and every setter share one value.
        return liveData;
    }
}
