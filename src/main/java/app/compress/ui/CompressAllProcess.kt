/*
 * Finds every JPEG and PNG in the folders that hold MediaStore images and skips those already
 * marked as compressed. It compresses the rest into an app-private temp folder and renames each
 * result onto its source path. execute runs getAllImage, doCompress, doInBackground and
 * onPostExecute one after another inside a single suspend call. State lives on the singleton:
 * imageModels and imageCount are rebuilt by each scan, and cancelled is checked before each image.
 * Progress and completion go to the optional progressHandler and publisher.
 */
package app.compress.ui

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.image.ImageCompressor
import app.media.MediaStoreUtils
import androidx.exifinterface.media.ExifInterface
import compress.model.MediaImage
import file.FileRenamer
import java.io.File
import java.util.TreeSet

object CompressAllProcess {
    var progressHandler: CompressAllProgressHandler? = null
    @JvmField var publisher: CompressAllPublisher? = null
    /**
     * Holds the number of images queued by the last scan, set only after the whole scan loop ends.
     */
    var imageCount = 0
    val imageModels = ArrayList<MediaImage>()
    /**
     * Checked before each image in both loops; once true, the scan reports onCancelled, and the
     * compress loop returns its partial lists to onPostExecute, which also reports onCancelled.
     */
    @JvmField var cancelled = false

    suspend fun execute(fileRenamer: FileRenamer, mContext: Context) {
        progressHandler?.onStart()
        getAllImage(fileRenamer, mContext)
    }

    suspend fun getAllImage(fileRenamer: FileRenamer, mContext: Context) {
        imageModels.clear()
        val uri: Uri? = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection: Array<String> = arrayOf(MediaStore.MediaColumns.DATA)

        // The TreeSet keeps each parent folder only once, sorted, so /a/x.jpg and /a/y.png both
        // reduce to a single /a entry.
        var found = TreeSet<String>()
        var imgList = ArrayList<String>()

        val cursor = uri?.let { mContext.contentResolver.query(it, projection, null, null, null) }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                var tempDir = cursor.getString(0)
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"))
                try {
                    found.add(tempDir)
                } catch (e: Exception) {
                }

            } while (cursor.moveToNext())

        }
        // Folders are listed straight from disk, so any .jpg, .jpeg or .png file in them, matched
        // case-insensitively, is collected even if MediaStore did not return it.
        for (i in 0 until found.size) {
            Log.v("IMAGE PROCESS - inside", found.toString())
            val folder = File(found.elementAt(i))
            val imageList = folder.listFiles()
            if (imageList != null) {
                Log.v("IMAGE PROCESS - imgList", "" + imageList.size)
                for (imageFile in imageList) {
                    try {
                        val smallPath = imageFile.name
                        if (smallPath.endsWith(".jpg", true) || smallPath.endsWith(
                                ".jpeg",
                                true
                            ) || smallPath.endsWith(".png", true)
                        ) {
                            imgList.add(imageFile.absolutePath)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
            }
        }
        cursor?.close()
        Log.v("IMAGE PROCESS - result", imgList.toString())

        val imagesWithoutTag = ArrayList<String>()
        val imagesWithTag = ArrayList<String>()

        Log.d("CompressAllProcess", "all image size " + imgList.size)
        for (cur in imgList) {
            if (cancelled) {
                progressHandler?.onCancelled()
                return
            }
            // A PNG carries no EXIF mark, so a PNG compressed earlier is recognised by its
            // presence in CompressedPngs instead.
            if (CompressedPngs.has(cur)) continue
            val file = File(cur)
            val tag = ExifInterface(cur).getAttribute("Copyright")
            tag?.takeIf { it.contains("lanmevia") }?.let{
                if (it.contains("lanmevia")) {
                    imagesWithTag.add(file.path)
                }
            }?:run{
                imagesWithoutTag.add(file.path)
                imageModels.add(
                    MediaImage(
                        MediaStoreUtils.getImageId(mContext, file.path).toString(),
                        file.name,
                        file.path,
                        ""
                    )
                )
            }
        }

        imageCount = imageModels.size
        Log.d("CompressAllProcess", "all Images With Tag size " + imagesWithTag.size)
        Log.d("CompressAllProcess", "all Images No Tag size " + imagesWithoutTag.size)
        Log.d("CompressAllProcess", "all Images In Model size " + imageCount)
        doCompress(fileRenamer, mContext, imageModels)
    }

    suspend fun doCompress(
        fileRenamer: FileRenamer,
        mContext: Context,
        imageList: ArrayList<MediaImage>
    ) {
        progressHandler?.onProgress(0, imageList.size)
        // The single list is wrapped in a one-element array, so the per-list progress totals in
        // doInBackground equal the whole queue size.
        val result = doInBackground(fileRenamer, mContext, arrayOf(imageList));
        onPostExecute(result)
    }

    suspend fun doInBackground(
        fileRenamer: FileRenamer,
        mContext: Context,
        imageList: Array<ArrayList<MediaImage>>
    ): Array<ArrayList<MediaImage>> {
        // mkdir creates only this last folder level under the app's external files directory.
        val myDirect = File(mContext.getExternalFilesDir(null), File.separator + "Temp Compress")
        if (!myDirect.exists()) myDirect.mkdir()
        var i = 0
        val compressedImages: ArrayList<MediaImage> = ArrayList()
        val originalImages: ArrayList<MediaImage> = ArrayList()

        for (j in imageList.indices) {
            for (image in imageList[j]) {
                if (cancelled) {
                    // Returns the images finished so far, and onPostExecute then sees the same
                    // flag and reports a cancel.
                    return arrayOf(compressedImages, originalImages)
                }
                try {
                    val outPath =
                        ImageCompressor.compressImage(
                            mContext,
                            image.path,
                            myDirect.path,
                            myDirect.path + '/' + image.name,
                            fileRenamer
                        )
                    val file = File(outPath)
                    val imageId =
                        MediaStoreUtils.getImageId(mContext, file.path)
                    compressedImages.add(
                        MediaImage(
                            imageId.toString(),
                            file.name,
                            file.path,
                            ""
                        )
                    )
                    // Both lists are appended only after compression succeeds, so entry k of each
                    // list refers to the same image.
                    originalImages.add(image)

                    val extension = ImageCompressor.getFileExtension(file)
                    // EXIF tags are not written to PNG files
                    if (!extension.contains("png")) {
                        val exif = ExifInterface(outPath)
                        exif.setAttribute("Copyright", "lanmevia")
                        exif.setAttribute("DateTimeOriginal", ImageCompressor.getDateTaken(image.path))
                        exif.saveAttributes()
                    }

                    var pathToScan = ""

                    // Delete previous image and rename output file
                    val renamed = fileRenamer.rename(
                        outPath,
                        image.path
                    )

                    // Removes the MediaStore entry found for the temp output path, whether or not
                    // the rename succeeded.
                    MediaStoreUtils.deleteImage(mContext, imageId.toString())

                    // Only a successful rename points the second scan at the original path;
                    // otherwise pathToScan stays empty.
                    if (renamed) {
                        pathToScan = image.path
                        // PNG files carry no EXIF mark: the image tab reads them from this list.
                        if (extension.contains("png")) CompressedPngs.add(image.path)
                    }

                    // Scan Compressed image

                    MediaScannerConnection.scanFile(
                        mContext,
                        arrayOf(outPath), null, ScanCompleteListener.INSTANCE
                    )

                    // Scanning the original path refreshes the index for the file that now holds
                    // the compressed data.
                    MediaScannerConnection.scanFile(
                        mContext,
                        arrayOf(pathToScan), null, ScanCompleteListener.INSTANCE
                    )
                } catch (e: Exception) {
                    // A failing image is logged and skipped, and it still counts toward progress
                    // below.
                    e.printStackTrace()
                    Log.e("ERROR", e.message.toString())
                }

                // The counter advances for every image, failed or not, so progress always ends at
                // size out of size unless the run is cancelled.
                i++;
                progressHandler?.onProgress(i, imageList[j].size)
                publisher?.onProgress(i, imageList[j].size)
            }
        }
        return arrayOf(compressedImages, originalImages)
    }

    suspend fun onPostExecute(result: Array<ArrayList<MediaImage>>) {
        // A cancel raised during doInBackground lands here, so onComplete is never sent for a
        // partial run.
        if (cancelled) {
            progressHandler?.onCancelled()
            return
        }

        progressHandler?.onComplete(result)
        publisher?.onComplete(result)

    }
}
