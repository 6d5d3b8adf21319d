/*
 * Finishes a result-screen run. For each selected compressed image it calls repository.replaceFile
 * with the copy's path and the original's path, deletes the MediaStore row for the image's id,
 * records replaced PNG originals in "list_path" and reports a running count. Afterwards the media
 * scanner is asked to rescan the copies' paths and the replaced originals, and the loading flag is
 * set true on the main thread.
 */
package app.result

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.util.Log
import app.image.ImageCompressor
import compress.model.MediaImage
import id.lanmevia.imageapp.ui.result.ResultViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.StringListTypeToken

/**
 * Expects exactly three lists: compressed images, originals at the same positions, and the
 * selected subset. Any other count skips straight to marking the result as viewed.
 */
suspend fun ResultViewModel.executeGenerateResult(context: Context, args: Array<ArrayList<MediaImage>>) {

    if (args.size == 3) {
        val images = args[0]
        val oldImages = args[1]
        val selectedImages = args[2]
        Log.e("aves", "size image " + images.size)
        Log.e("aves", "size old_images " + oldImages.size)
        Log.e("aves", "size selected_image " + selectedImages.size)

        val deleteIndexImages = ArrayList<String>()
        val compressedIndexImages = ArrayList<String>()
        var oldIndexSelected = 0

        // indexOf returns the first element equal to image, comparing all four fields, and that
        // position picks the matching original, so oldImages must be at least as long as images.
        images.forEach { image ->
            val index = images.indexOf(image)

            Log.e("aves", "image index " + index)
            val oldImagePath = oldImages.get(index).path // Older
            val imagePath = image.path // Newer

            val imageFile = File(imagePath)

            // Selection uses equals, so a selected entry must match the compressed image on id,
            // name, path and uri.
            val isSelected = selectedImages.contains(image)
            Log.e("aves", "image is_contains " + isSelected)
            if (isSelected) {

                val oldPath = File(oldImagePath).path // Older File path

                // The boolean result decides whether the original path is recorded as compressed.
                val deleteAndSave = repository
                    .replaceFile(imageFile.path, oldPath)

                val imageId = image.id

                // A failed delete is logged and the loop continues with the next image.
                try {
                    // The row is matched by the image's id alone, and the number of rows deleted
                    // is not checked.
                    context.contentResolver.delete(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.ImageColumns._ID + " = ?",
                        arrayOf<String>(
                            imageId
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e("ErrorDeleteImage", "error : " + e.toString())
                }

                // Counts the selected images processed so far; the count is reported to the
                // callback.
                oldIndexSelected += 1
                // The copy's path is queued for rescanning whether or not replaceFile succeeded.
                deleteIndexImages.add(imageFile.path)
                if (deleteAndSave) {
                    // Only originals whose extension ends in png, ignoring case (for example
                    // photo.PNG), are stored.
                    val extension = ImageCompressor.getFileExtension(File(oldPath))
                    if (extension.lowercase().endsWith("png")) {
                        // Saved PNG paths are kept as a JSON list in the preferences
                        val session = prefsDelegate.value
                        val savedList = session.preferences.getString("list_path", null)
                        var listPath: MutableList<String?> = ArrayList()
                        if (savedList != null) {
                            listPath = session.gson.fromJson(savedList, StringListTypeToken().type)
                        }
                        // Skips paths already stored, so repeated runs add no duplicates.
                        if (!listPath.contains(oldPath))
                            listPath.add(oldPath)
                        session.editor.putString("list_path", session.gson.toJson(listPath))
                        session.editor.apply()
                    }
                    // Only successful replacements are rescanned under the original path.
                    compressedIndexImages.add(oldPath)
                }

                // The launched block gets the count reached at this point
                val selectedCount = oldIndexSelected
                // Each selected image queues its own main-thread callback with counts 1, 2, 3 and
                // so on, and under GlobalScope these are not cancelled with the screen; capturing
                // the var itself would let later iterations change what a queued callback reports.
                GlobalScope.launch(Dispatchers.Main) {
                    resultCallback.onItemChanged(selectedCount)
                }

            }
        }


        // Both path sets are rescanned so the media index reflects the deleted and the replaced
        // files.
        MediaScannerConnection
            .scanFile(
                context, deleteIndexImages.toTypedArray(), null,
                ScanCompletionLogger()
            )

        // The replaced originals get their own scan request, and each completion is logged by a
        // new ScanCompletionLogger.
        MediaScannerConnection
            .scanFile(
                context, compressedIndexImages.toTypedArray(), null,
                ScanCompletionLogger()
            )
    }





    // Runs on the main thread whether or not the arguments were valid.
    withContext(Dispatchers.Main) {
        // This runs after all the loop work above, including when the argument count was wrong.
        viewedState(true)
    }
}
