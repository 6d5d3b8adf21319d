/*
 * Finds and deletes images in the external MediaStore images table, matching by row id or by the
 * path stored in the DATA column. Errors are printed and logged, never rethrown.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public final class MediaStoreUtils {

    /**
     * Deletes the row whose _ID equals id, passed as a bound selection argument; callers get no
     * signal when the delete fails.
     */
    public static void deleteImage(Context context, String id) {
        try {
            context
                .getContentResolver()
                .delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + " = ?",
                    new String[]{ id });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ErrorDeleteImage", "error : " + e);
        }
    }

    /**
     * Returns the _ID of the image whose DATA column equals path.
     */
    @SuppressLint("Range")
    public static Integer getImageId(Context context, String path) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
        final String where = MediaStore.Images.Media.DATA + " = ?";

        // Remains 0 when no row matches or the query throws, so callers see 0 for not found.
        Integer value = 0;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, where, new String[]{ path }, null);
            // Only the first row is read if several rows share the same path.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                if (cursor != null) {
                    cursor.moveToFirst();
                }
                value = cursor != null ? cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)) : null;
            }
        } catch (Exception e) {
                e.printStackTrace();
                Log.e("ErrorGetUriByName", "Err : " + e);
        } finally {
            // Closing in finally releases the cursor after both success and exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }
}
