package app.compress.ui

import compress.model.MediaImage

import java.util.ArrayList

// Suspend functions in continuation-passing form.
interface ImageRepository {
    suspend fun insertImages(images: Array<ArrayList<MediaImage>>)

    suspend fun deleteAllImages()

    /**
     * The returned Object is either the result or a suspension marker. In the second case the
     * result arrives through the continuation.
     */
    suspend fun getImagesRange(offset: Int, limit: Int)

    suspend fun clearImages()
}
