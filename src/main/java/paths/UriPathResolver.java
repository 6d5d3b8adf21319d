/*
 * resolve() maps a Uri to a path from its scheme and, for document Uris, from the provider
 * authority. getPath() accepts that path only if the file is readable there. Otherwise a content
 * Uri's bytes are copied into the cache and the copy's path is returned.
 */
package paths;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or stored video's Uri into a file system path (VideoSaver, the progress screen).
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * file: Uris give their path; document and content Uris are resolved to the file behind them
     * (storage documents, downloads, MediaStore "_data"). When the provider names no file, the
     * content is copied into the cache and that copy's path is returned; null only when the Uri
     * cannot be read at all.
     */
    public static String getPath(Context context, Uri uri) {
        String path = resolve(context, uri);
        // A path taken from "_data" that cannot be read here falls through to the copy below.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // Only content Uris can be streamed and copied; other schemes return the unreadable path
        // or null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String copy = copyToCache(context, uri);
            if (copy != null) {
                return copy;
            }
        }
        // May still return a path that cannot be read, when copying failed.
        return path;
    }

    private static String resolve(Context context, Uri uri) {
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The document id is "<volume>:<relative path>"; only the relative part is used, and
            // an id without a colon gives null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // "primary:Movies/a.mp4" → <external storage>/Movies/a.mp4
                String[] split = docId.split(":");
                return split.length > 1 ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id carries the path after its 4-character prefix.
                    return docId.substring(4);
                }
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    // A non-numeric id gives null here, and getPath then tries the cache copy.
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "video:42" → the videos collection, _id = 42
                String[] split = docId.split(":");
                // Other media types keep the document Uri itself, while the "_id" selection below
                // is still applied.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                // An id without a colon queries with an empty argument, which finds no row.
                selectionArgs = new String[]{split.length > 1 ? split[1] : ""};
            }
        }
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            // Only the "_data" column is requested; try-with-resources closes the cursor on every
            // path.
            try (Cursor cursor = context.getContentResolver().query(contentUri, new String[]{"_data"}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex("_data");
                    // A provider without a "_data" column gives null.
                    return column >= 0 ? cursor.getString(column) : null;
                }
            } catch (Exception e) {
                // Query failures, such as a refused permission, are logged, and the method then
                // returns null.
                Log.e("on getPath", "Exception", e);
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        } else if (contentUri.getScheme() == null) {
            // A Uri without a scheme is taken as a plain file path.
            return contentUri.getPath();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Copies go under the app cache, which the system may clear at any time.
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The name comes from the current time and always ends in ".mp4", whatever the content is.
        File copy = new File(dir, System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                // A provider that returns no stream yields null.
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; the data is copied in 8 KB chunks.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return copy.getPath();
        } catch (Exception e) {
            Log.e("on getPath", "Copy failed", e);
            // A partly written copy is deleted, so a truncated file is never returned.
            copy.delete();
            return null;
        }
    }
}
