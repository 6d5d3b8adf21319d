/*
 * Reads the required navigation argument "uriVideo" from a Bundle into a map and compares, hashes
 * and prints instances by that one value. fromBundle either returns args holding a non-null string
 * or throws.
 */
package app.player;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPlayerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static VideoPlayerFragmentArgs fromBundle(Bundle bundle) {
        VideoPlayerFragmentArgs args = new VideoPlayerFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
        // There are two ways to fail: the key is absent, or it is present but holds null. For
        // example, a bundle with "uriVideo" mapped to null reaches the second exception.
        if (bundle.containsKey("uriVideo")) {
            String uriVideo = bundle.getString("uriVideo");
            if (uriVideo != null) {
                args.arguments.put("uriVideo", uriVideo);
                return args;
            }
            throw new IllegalArgumentException("Argument \"uriVideo\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"uriVideo\" is missing and does not have an android:defaultValue");
    }

    public String getUriVideo() {
        // Returns null when the map has no "uriVideo" entry, as in a new instance that did not
        // come from fromBundle.
        return (String) this.arguments.get("uriVideo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoPlayerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        VideoPlayerFragmentArgs that = (VideoPlayerFragmentArgs) obj;
        // An instance holding the key never equals one without it, even though getUriVideo returns
        // null for both.
        if (this.arguments.containsKey("uriVideo") != that.arguments.containsKey("uriVideo")) {
            return false;
        }
        if (getUriVideo() != null) {
            if (!getUriVideo().equals(that.getUriVideo())) {
                return false;
            }
            return true;
        }
        if (that.getUriVideo() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With no uri the hash is 31. With a uri of "a", whose String hash is 97, the hash is 31 +
        // 97 = 128.
        return 31 + (getUriVideo() != null ? getUriVideo().hashCode() : 0);
    }

    public String toString() {
        // With no uri this prints "VideoPlayerFragmentArgs{uriVideo=null}".
        StringBuilder text = new StringBuilder("VideoPlayerFragmentArgs{uriVideo=");
        text.append(getUriVideo());
        text.append("}");
        return text.toString();
    }
}
