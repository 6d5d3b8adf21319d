/*
 * Every method suspends, so an implementation may switch threads or do slow work inside it;
 * results is the array of result lists handed over once the run finishes.
 */
package app.compress.ui

import compress.model.MediaImage

import java.util.ArrayList

/**
 * What CompressAllProcess reports to the background work that runs it (CompressAllWorker): the
 * start, the progress, a cancel and the final lists.
 */
interface CompressAllProgressHandler {
    suspend fun onComplete(results: Array<ArrayList<MediaImage>>)

    suspend fun onCancelled()

    /**
     * done of total images handled so far.
     */
    suspend fun onProgress(done: Int, total: Int)

    suspend fun onStart()
}
