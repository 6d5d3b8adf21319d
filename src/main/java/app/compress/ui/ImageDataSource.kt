package app.compress.ui

import compress.model.Image2 as Image

import java.util.ArrayList

// Suspend functions in continuation-passing form.
interface ImageDataSource {
    suspend fun saveImages(images: Array<ArrayList<Image>>)

    /**
     * The offset and limit arguments take the same form as in ImageRepository.getImagesRange.
     */
    suspend fun deleteRange(offset: Int, limit: Int)
}
