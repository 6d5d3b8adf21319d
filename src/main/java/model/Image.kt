package model

/**
 * One image picked in the image tab (CompressImageFragment). The selection is handed to
 * ProcessActivity as JSON in the "lottie/images" preference, so the property names are the JSON keys.
 * fileName is the last segment of the picked uri, filePath the file's own name, fullPath its absolute path.
 */
data class Image(
    val fileName: String = "",
    val filePath: String = "",
    val fullPath: String = "",
    val sAbsoluteUri: String = ""
)
