/*
 * Compresses every image in one or more lists into a Minifoto folder under the public Pictures
 * directory and reports progress to the view model after each image. For each result it records a
 * MediaImage for the compressed file and keeps the source image alongside it. For non-PNG output
 * it also writes two EXIF tags. When the loop ends, all compressed paths go to the media scanner,
 * and both lists are handed back through onPostExecute. A failure on one image is logged and the
 * loop goes on.
 */
package compress

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import app.image.ImageCompressor
import app.media.MediaStoreUtils
import app.media.ScanListener
import compress.model.MediaImage
import file.FileRenamer
import id.lanmevia.imageapp.ui.process.ProcessViewModel
import androidx.exifinterface.media.ExifInterface
import java.io.File

class ExecuteCompressTask(
    private val viewModel: ProcessViewModel,
    private val context: Context,
    private val options: FileRenamer,
    private vararg var imageLists: ArrayList<MediaImage>
) {

  fun execute() {
    var index = 0

    // Copies only the outer array, so the inner lists are still the caller's own.
    val imageList = imageLists.copyOf()

    val defaultTarget =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    val targetPath = File(defaultTarget, File.separator + "Minifoto")
    if (!targetPath.exists()) targetPath.mkdir()

    val compressedImages = arrayListOf<MediaImage>()
    val compressedImageOriginal = arrayListOf<MediaImage>()
    imageList.forEach { imageArray ->
      for (image in imageArray) {
        try {
          // Stops the current list once the user has cancelled
          if (viewModel.cancelled) {
            // Breaking here skips the counter and publishProgress. The outer forEach still moves
            // to the next list, whose first image breaks the same way.
            break
          }

          val compressImagePath = ImageCompressor.compressImage(
              context,
              image.path,
              targetPath.path,
              "${targetPath.path}/${image.name}",
              options
          )

          compressImagePath.let { path ->
            val compressedImage = File(path)
            val imageId =
                MediaStoreUtils.getImageId(context, compressedImage.path).toString()
            compressedImages.add(
                MediaImage(
                    imageId,
                    compressedImage.name,
                    compressedImage.path, ""
                )
            )
            // Both lists are filled together, so position n in one matches position n in the
            // other, and an EXIF failure below leaves the pair in place.
            compressedImageOriginal.add(image)

            val type: String = ImageCompressor.getFileExtension(compressedImage)
            if (!type.endsWith("png")) {
              val exifWrapper = ExifInterface(path)
              exifWrapper.setAttribute("Copyright", "lanmevia")
              exifWrapper.setAttribute(
                  "DateTimeOriginal",
                  ImageCompressor.getDateTaken(image.path)
              )
              exifWrapper.saveAttributes()
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          Log.e("ERROR -", e.message.toString())
        }
        // Failed images are counted too, so lists of 3 and 2 images publish progress 1 through 5.
        index += 1

        viewModel.publishProgress(index)
      }
    }

    Log.d("MinifotoCompress", "Image Compressed Result Size : ${compressedImages.size}")

    MediaScannerConnection.scanFile(
        context,
        compressedImages.map { it.path }.toTypedArray(),
        null,
        ScanListener.INSTANCE
    )

    // Index 0 holds the compressed images and index 1 their matching sources.
    viewModel.onPostExecute(arrayOf(compressedImages, compressedImageOriginal))
  }
}
