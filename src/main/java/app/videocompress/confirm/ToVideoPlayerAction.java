/*
 * Navigation directions from the confirmation screen to the video player, carrying one URI string
 * under the key uriVideo. The value is stored in a map at construction, copied into a Bundle for
 * navigation, and compared together with the action id in equals and hashCode.
 */
package app.videocompress.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import id.lanmevia.vpnplus.R;

import java.util.HashMap;

public class ToVideoPlayerAction implements NavDirections {
    public final HashMap arguments;

    public ToVideoPlayerAction(@NonNull String uriVideo) {
        arguments = new HashMap<>();
        // A null URI throws IllegalArgumentException, so a constructed instance starts with the
        // key present.
        if (uriVideo == null) throw new IllegalArgumentException("Argument \"uriVideo\" is marked as non-null but was passed a null value.");
        arguments.put("uriVideo", uriVideo);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("uriVideo")) {
            String uriVideo = (String) this.arguments.get("uriVideo");
            bundle.putString("uriVideo", uriVideo);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_videoCompressConfirmationFragment_to_videoPlayerFragment;
    }

    @NonNull
    public String getUriVideo() {
        return (String) arguments.get("uriVideo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToVideoPlayerAction that = (ToVideoPlayerAction) object;
        // Presence of the key is checked before its value; the constructor's check means both
        // sides start with it.
        if (arguments.containsKey("uriVideo") != that.arguments.containsKey("uriVideo")) {
            return false;
        }
        if (getUriVideo() != null ? !getUriVideo().equals(that.getUriVideo()) : that.getUriVideo() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With URI hash u and action id a the result is 31 * (31 + u) + a, that is 961 + 31u + a,
        // wrapping on int overflow.
        result = 31 * result + (getUriVideo() != null ? getUriVideo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoCompressConfirmationFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){"
                + "uriVideo=" + getUriVideo()
                + "}";
    }
}
