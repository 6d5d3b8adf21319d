/*
 * Saves a video under a Compressa folder and returns the resulting File, choosing the storage
 * route by Android version. Below API 30 it works with a plain directory under external storage.
 * From API 30 it inserts a MediaStore video entry in Movies/Compressa, copies the source bytes
 * into it, and then clears the pending flag. The context's content resolver handles insert, delete
 * and update, while the application's resolver opens the file descriptor.
 */
package app.media2;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import paths.UriPathResolver;

public final class VideoSaver {

    public final Context applicationContext;
    public final Application application;

    public VideoSaver(Context context, Application application) {
        this.applicationContext = context;
        this.application = application;
    }

    /**
     * Returns null when filePath is null, or on API 30 and above when the MediaStore insert gives
     * no Uri. IOExceptions from creating the file or copying the bytes reach the caller.
     */
    public final File saveVideo(String filePath, String filename) throws IOException {

        if(filePath!=null) {
            Log.d(VideoSaver.class.getSimpleName(), "filenya kiii "+filePath);
            File savedFile = null;
            File source = new File(filePath);
            // Prefixing the current time in milliseconds keeps names distinct across saves; for
            // example, filename "clip" becomes "<millis>_clip.mp4".
            String outputName = System.currentTimeMillis() + "_" + filename + ".mp4";
            String collection = Environment.DIRECTORY_MOVIES;
            String partialPath = collection + "/Compressa";


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // lower api 30 support
                String fullPath = Environment.getExternalStorageDirectory() + "/Compressa";
                File dir = new File(fullPath);
                if (!dir.isDirectory()) dir.mkdir();
                File destinationFilePath = new File(fullPath, outputName);
                // Any existing file with the same name is deleted first, so createNewFile starts
                // from a new empty file.
                if(destinationFilePath.exists()){
                    destinationFilePath.delete();
                }
                try {
                    destinationFilePath.createNewFile();
                } catch (IOException e) {
                    // A createNewFile failure is printed and goes to the caller: no file is saved.
                    e.printStackTrace();
                    throw e;
                }
                return destinationFilePath;
            }else{
                // insert the video into Movies first
                ContentValues values = new ContentValues();
                values.put("_display_name", outputName);
                values.put("mime_type", "video/mp4");
                values.put("relative_path", partialPath);
                // Setting is_pending to 1 keeps the entry hidden from other apps until the copy
                // finishes and the flag is cleared below.
                values.put("is_pending", 1);

                Uri mediaCollection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                Uri uri = applicationContext.getContentResolver().insert(mediaCollection, values);
                if (uri != null) {
                    // try-with-resources closes the descriptor and both streams even if the copy
                    // throws. The partial entry is then deleted and the IOException propagates to
                    // the caller.
                    try (ParcelFileDescriptor pfd = application.getContentResolver().openFileDescriptor(uri, "rw")) {
                        // If no descriptor comes back, nothing is copied, but the entry is still
                        // published and returned.
                        if (pfd != null) {
                            try (FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                                 FileInputStream inputStream = new FileInputStream(source)) {
                                byte[] buf = new byte[4096];
                                int len;
                                // Copies in 4 KB chunks until read reports the end of the stream
                                // with -1.
                                while ((len = inputStream.read(buf)) > 0) { out.write(buf, 0, len); }
                            }
                        }
                    } catch (IOException e) {
                        applicationContext.getContentResolver().delete(uri, null, null);
                        throw e;
                    }

                    // Clearing the values first means the update sends only is_pending 0 and
                    // leaves the name, type and path as they were.
                    values.clear();
                    values.put("is_pending", 0);
                    applicationContext.getContentResolver().update(uri, values, null, null);
                    // The path for the returned File comes from UriPathResolver, which resolves
                    // the new content Uri.
                    savedFile = new File(UriPathResolver.getPath(applicationContext, uri));
                }
                return savedFile;
            }
        }else{
            return null;
        }
    }

}
