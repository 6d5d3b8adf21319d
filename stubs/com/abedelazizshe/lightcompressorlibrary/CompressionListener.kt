// Stand-in for com.abedelazizshe.lightcompressorlibrary.CompressionListener (LightCompressor 0.7.x,
// published on JitPack only, so not served here): what VideoCompressor.start reports.
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    /** On the main thread, before the work starts. */
    fun onStart()

    /** On the main thread, when the output file is complete. */
    fun onSuccess()

    /** On the main thread, when the work failed; the output file is removed. */
    fun onFailure(failureMessage: String)

    /** On a worker thread, with the share done so far, 0 to 100. */
    fun onProgress(percent: Float)

    /** On the main thread, after VideoCompressor.cancel() stopped the work; the output file is removed. */
    fun onCancelled()
}
