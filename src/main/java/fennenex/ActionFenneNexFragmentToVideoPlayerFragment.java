/*
 * Navigation directions that carry one string argument, uriVideo, to the video player destination.
 * The constructor fills the argument map, getArguments copies it into a Bundle, and getActionId
 * names the navigation action. Equality, hashing and text all read the value through getUriVideo.
 */
package fennenex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import id.lanmevia.vpnplus.R;

import java.util.HashMap;

public class ActionFenneNexFragmentToVideoPlayerFragment implements NavDirections {
    /**
     * Keyed by argument name; getArguments, equals and hashCode all read it under the key
     * uriVideo.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected here, so the map always holds uriVideo and getArguments() always puts it;
     * an empty string passes.
     */
    public ActionFenneNexFragmentToVideoPlayerFragment(@NonNull String uriVideo) {
        if (uriVideo == null) {
            throw new IllegalArgumentException("Argument \"uriVideo\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("uriVideo", uriVideo);
        }
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key check keeps a missing entry out of the Bundle instead of storing null.
        if (this.arguments.containsKey("uriVideo")) {
            bundle.putString("uriVideo", (String)this.arguments.get("uriVideo"));
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_fenneNexFragment_to_videoPlayerFragment;
    }

    @NonNull
    public String getUriVideo() {
        return (String)this.arguments.get("uriVideo");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionFenneNexFragmentToVideoPlayerFragment.class == object.getClass()) {
            ActionFenneNexFragmentToVideoPlayerFragment that = (ActionFenneNexFragmentToVideoPlayerFragment)object;
            // Key presence is compared first, then the values, with two nulls counted as equal.
            if (this.arguments.containsKey("uriVideo") != that.arguments.containsKey("uriVideo")) {
                return false;
            } else {
                return this.getUriVideo() != null ? this.getUriVideo().equals(that.getUriVideo()) : that.getUriVideo() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int uriVideoHash;
        if (this.getUriVideo() != null) {
            uriVideoHash = this.getUriVideo().hashCode();
        } else {
            uriVideoHash = 0;
        }

        // For an empty uriVideo the string hash is 0, giving (0 + 31) * 31 = 961 plus the action
        // id.
        return (uriVideoHash + 31) * 31 + getActionId();
    }

    public String toString() {
        return "ActionFenneNexFragmentToVideoPlayerFragment(actionId=" + getActionId() + "){uriVideo=" + this.getUriVideo() + "}";
    }
}
