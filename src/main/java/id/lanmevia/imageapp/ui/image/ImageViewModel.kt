package id.lanmevia.imageapp.ui.image

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import compress.model.CompressionBatch
import file.FileRenamer
import app.image.ImageCompressor
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.CombinedLiveData
import session.AppSession
import session.StringListTypeToken as ListTypeToken

class ImageViewModel : ViewModel() {
    /**
     * Each part receives the batch of one chunk. The parts are written only with postValue from
     * background coroutines, so they stay null until their chunk finishes.
     */
    private val partOne = MutableLiveData<CompressionBatch>()
    private val partTwo = MutableLiveData<CompressionBatch>()
    private val partThree = MutableLiveData<CompressionBatch>()
    private val partFour = MutableLiveData<CompressionBatch>()
    /**
     * Observers watch this rather than the parts. ResultMerger keeps it null until every part has
     * a value, and its file list keeps the parts in order, one to four.
     */
    val mergedResult = CombinedLiveData(partOne, partTwo, partThree, partFour, ResultMerger)

    fun calculateCompressedImage(session: AppSession, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            // A sorted set lists each folder once, even when it holds many indexed images, and
            // visits folders in string order.
            val dir = TreeSet<String>()
            val imgList = ArrayList<String>()

            val cursor = uri?.let {
                context.contentResolver.query(
                    it, projection, null, null, null
                )
            }

            // moveToFirst returns false on an empty result, so no folder is collected and imgList
            // stays empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val tempDir = cursor.getString(0)
                    // Keeps the text before the last slash; for example, /sdcard/DCIM/a.jpg gives
                    // /sdcard/DCIM.
                    val imageDir = tempDir.substring(0, tempDir.lastIndexOf("/"))
                    try {
                        dir.add(imageDir)
                    } catch (_: Exception) {
                    }
                } while (cursor.moveToNext())
            }

            val max = dir.size
            for (i in 0 until max) {
                Log.v("IMAGE PROCESS - inside", dir.toString())
                // listFiles is null when the path is not a readable folder, and that folder is
                // then skipped. Only direct children are checked, so unindexed files in the same
                // folder are picked up too, while subfolders are not.
                File(dir.elementAt(i)).listFiles()?.let { files ->
                    Log.v("IMAGE PROCESS - imgList", files.size.toString())
                    for (imageFile in files) {
                        try {
                            with(imageFile.name) {
                                // Matching ignores case, so IMG.JPG counts. Files are chosen by
                                // name alone, not by their content.
                                if (endsWith(".jpg", true) ||
                                    endsWith(".jpeg", true) ||
                                    endsWith(".png", true) ||
                                    endsWith(".gif", true) ||
                                    endsWith(".bmp", true))
                                    imgList.add(imageFile.absolutePath)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            if (cursor != null)
                cursor.close()

            Log.v("IMAGE PROCESS - result", imgList.toString())

            val imageViewModel = this@ImageViewModel
            val renamer = FileRenamer(context)

            // A missing or empty saved value gives an empty list, so every PNG then counts as
            // uncompressed.
            val fileJson = session.preferences.getString("list_path", null)
            val result : MutableList<String>?
            result = if (!TextUtils.isEmpty(fileJson)) {
                session.gson.fromJson(fileJson, ListTypeToken().type)
            } else {
                ArrayList()
            }

            // The first chunk takes the remainder of the division by 3, the other three share the rest equally
            val imgListSize = imgList.size
            // With 10 paths the remainder is 1 and chunksize is 3, giving the ranges [0,1), [1,4),
            // [4,7) and [7,10). With zero paths every range is empty and each part still posts a
            // zero batch, so the merge completes.
            val chunksize = (imgListSize-imgListSize.rem(3))/3
            // subList returns views on imgList, which is not changed after this point.
            val imgListChunk1 = imgList.subList(0, imgListSize.rem(3))
            val imgListChunk2 = imgList.subList(imgListChunk1.size, imgListSize.rem(3) + chunksize)
            val imgListChunk3 = imgList.subList(imgListChunk2.size + imgListSize.rem(3), imgListSize.rem(3) + (chunksize*2))
            val imgListChunk4 = imgList.subList(
                imgListChunk2.size + imgListChunk3.size + imgListSize.rem(3),
                imgListSize)

            // These are children of the IO coroutine, so they share viewModelScope cancellation.
            // The four run in any order and each writes only its own part, while result is shared
            // and only read through contains.
            launch(Dispatchers.Default) {
                imageViewModel.partOne.postValue(analyzeImages(imageViewModel, imgListChunk1, result, renamer))
            }
            launch(Dispatchers.Default) {
                imageViewModel.partTwo.postValue(analyzeImages(imageViewModel, imgListChunk2, result, renamer))
            }
            launch(Dispatchers.Default) {
                imageViewModel.partThree.postValue(analyzeImages(imageViewModel, imgListChunk3, result, renamer))
            }
            launch(Dispatchers.Default) {
                imageViewModel.partFour.postValue(analyzeImages(imageViewModel, imgListChunk4, result, renamer))
            }

        }
    }

    /**
     * Passed to CombinedLiveData as the function that joins the four parts into one batch.
     */
    object ResultMerger : (CompressionBatch?, CompressionBatch?, CompressionBatch?, CompressionBatch?) -> CompressionBatch? {
        /**
         * Returns null until all four parts hold a value. The file lists of parts two to four are
         * appended to a copy of data1's list, so the parts stay as they are when merged again. If
         * data1.files is null, the merged files is null.
         */
        override fun invoke(data1: CompressionBatch?, data2: CompressionBatch?, data3: CompressionBatch?, data4: CompressionBatch?): CompressionBatch? {
            if (data1 != null && data2 != null && data3 != null && data4 != null) {
                return CompressionBatch(
                    data1.compressedBytes + data2.compressedBytes + data3.compressedBytes + data4.compressedBytes,
                    data1.uncompressedBytes + data2.uncompressedBytes + data3.uncompressedBytes + data4.uncompressedBytes,
                    data1.compressedCount + data2.compressedCount + data3.compressedCount + data4.compressedCount,
                    data1.uncompressedCount + data2.uncompressedCount + data3.uncompressedCount + data4.uncompressedCount,
                    data1.files?.let { ArrayList(it) }?.apply {
                        // A null list in parts two to four counts as empty, so one such part does
                        // not drop the files of the others.
                        val data2Filtered = data2.files ?: emptyList()
                        val data3Filtered = data3.files ?: emptyList()
                        val data4Filtered = data4.files ?: emptyList()
                        addAll(data2Filtered)
                        addAll(data3Filtered)
                        addAll(data4Filtered)
                    }
                )
            }
            return null
        }
    }

    companion object {
        /**
         * Walks the paths in order and puts each file into exactly one bucket, so compressedCount
         * plus uncompressedCount equals imageList.size. Only files counted as compressed go into
         * the returned files list.
         */
        fun analyzeImages(model : ImageViewModel, imageList : List<String>, pngUploaded : MutableList<String>?, renamer: FileRenamer) : CompressionBatch {
            var compressedBytes : Long = 0
            var uncompressedBytes : Long = 0
            var compressedCount = 0
            var uncompressedCount = 0

            val batch = CompressionBatch()
            val fileList = ArrayList<File>()
            for (item in imageList) {
                val file = File(item)
                // File.length is 0 for a missing file, which then adds nothing to either byte
                // total but still counts once.
                val length = file.length()
                val bytes = length.toDouble()

                // The extension is lowercased and tested with contains rather than equality, so
                // any extension holding png takes the PNG branch.
                val ext = ImageCompressor.getFileExtension(file).lowercase(Locale.ROOT)
                try {
                    Log.v("IMAGE PROCESS - start", ext)
                    if (ext.contains("png")) {
                        Log.v("IMAGE PROCESS - png", ext)
                        if (pngUploaded != null) {
                            Log.v("IMAGE PROCESS - lists", pngUploaded.toString())
                            // This is an exact string match on the absolute path, so the saved
                            // list must store paths in the same form as imgList.
                            if (pngUploaded.contains(item)) {
                                compressedBytes += bytes.toLong()
                                compressedCount += 1
                                fileList.add(file)
                            } else {
                                uncompressedBytes += bytes.toLong()
                                uncompressedCount += 1
                            }
                        } else {
                            Log.v("IMAGE PROCESS - ~list", "null")
                            uncompressedBytes += bytes.toLong()
                            uncompressedCount += 1
                        }

                    } else {
                        // Non-PNG files are judged by their EXIF data. Reading may throw, and the
                        // catch blocks turn that into an uncompressed count.
                        val exif = ExifInterface(item)
                        val copyright = exif.getAttribute(ExifInterface.TAG_COPYRIGHT)
                        Log.v("IMAGE PROCESS - !png", ext)
                        if (copyright != null) {
                            Log.v("IMAGE PROCESS - value", copyright)
                            if (copyright.contains("lanmevia")) {
                                Log.v("IMAGE PROCESS - kcln", copyright)
                                compressedBytes += bytes.toLong()
                                compressedCount += 1
                                fileList.add(file)
                            } else {
                                Log.v("IMAGE PROCESS - !kcln", copyright)
                                uncompressedBytes += bytes.toLong()
                                uncompressedCount += 1
                            }
                        } else {
                            Log.v("IMAGE PROCESS - ~tag", "null")
                            uncompressedBytes += bytes.toLong()
                            uncompressedCount += 1
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("CalculateError", "IO ${e.message}")
                    uncompressedBytes += bytes.toLong()
                    uncompressedCount += 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("CalculateError", "${e.message}")
                    uncompressedBytes += bytes.toLong()
                    uncompressedCount += 1
                }
            }

            // The fields are set on a fresh batch only after the loop, so a partial tally is never
            // returned.
            batch.compressedBytes = compressedBytes
            batch.uncompressedBytes = uncompressedBytes
            batch.compressedCount = compressedCount
            batch.uncompressedCount = uncompressedCount
            batch.files = fileList

            return batch
        }
    }
}
