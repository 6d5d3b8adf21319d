/*
 * Subclassing TypeToken keeps ArrayList<MediaImage> as a runtime generic type, so Gson rebuilds
 * MediaImage elements instead of plain maps.
 */
package session;

import com.google.gson.reflect.TypeToken;

import compress.model.MediaImage;

import java.util.ArrayList;

/**
 * Gson type of a JSON list of images, e.g. the "result" and "old_image" preferences that the process
 * screen writes for the result screen.
 */
public final class ImageListToken extends TypeToken<ArrayList<MediaImage>> {
    public ImageListToken() {
    }
}
