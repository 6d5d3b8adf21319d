/*
 * A narrower contract than CompressAllProgressHandler, with no start or cancel events, only
 * progress and the final result lists, each as a suspend call.
 */
package app.compress.ui

import compress.model.MediaImage

import java.util.ArrayList

/**
 * What CompressAllProcess reports to the compress-all screen while it is open: the progress and
 * the end of a run.
 */
interface CompressAllPublisher {
    suspend fun onComplete(results: Array<ArrayList<MediaImage>>)

    /**
     * The done and total arguments take the same form as in CompressAllProgressHandler.onProgress.
     */
    suspend fun onProgress(done: Int, total: Int)
}
