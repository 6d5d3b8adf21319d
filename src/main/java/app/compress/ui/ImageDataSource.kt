package app.compress.ui

import compress.model.MediaImage

import java.util.ArrayList

// Suspend functions in continuation-passing form.
interface ImageDataSource {
    suspend fun saveImages(images: Array<ArrayList<MediaImage>>)

    /**
     * The offset and limit arguments take the same form as in ImageRepository.getImagesRange.
     */
    suspend fun deleteRange(offset: Int, limit: Int)
}
