// Stand-in for com.abedelazizshe.lightcompressorlibrary.VideoCompressor (LightCompressor 0.7.x, not served).
// The device's video codec is not here, so the "compressed" output is a real byte copy of the source:
// start() returns at once; onStart on the main thread, then the copy on an IO thread with onProgress by
// bytes copied, then onSuccess / onFailure (missing, unreadable or empty source, same file, unwritable
// destination) / onCancelled (after cancel()) on the main thread. Quality and bit-rate settings are kept
// in the signature but cannot change a copy.
package com.abedelazizshe.lightcompressorlibrary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object VideoCompressor {
    private val scope = MainScope()
    private val running = CopyOnWriteArrayList<AtomicBoolean>()

    private sealed class Outcome {
        object Done : Outcome()
        object Cancelled : Outcome()
        class Failed(val message: String) : Outcome()
    }

    @JvmStatic
    @JvmOverloads
    fun start(
        srcPath: String,
        destPath: String,
        listener: CompressionListener,
        quality: VideoQuality = VideoQuality.MEDIUM,
        isMinBitRateEnabled: Boolean = true,
        keepOriginalResolution: Boolean = false,
    ) {
        val cancelled = AtomicBoolean(false)
        running.add(cancelled)
        scope.launch {
            listener.onStart()
            val outcome = withContext(Dispatchers.IO) { copy(srcPath, destPath, listener, cancelled) }
            running.remove(cancelled)
            when (outcome) {
                is Outcome.Done -> listener.onSuccess()
                is Outcome.Cancelled -> listener.onCancelled()
                is Outcome.Failed -> listener.onFailure(outcome.message)
            }
        }
    }

    /** Stops every running job; each reports onCancelled. */
    @JvmStatic
    fun cancel() {
        for (flag in running) {
            flag.set(true)
        }
    }

    private fun copy(srcPath: String, destPath: String, listener: CompressionListener, cancelled: AtomicBoolean): Outcome {
        val source = File(srcPath)
        val dest = File(destPath)
        if (!source.isFile || !source.canRead()) {
            return Outcome.Failed("The source file cannot be read: $srcPath")
        }
        val total = source.length()
        if (total <= 0L) {
            return Outcome.Failed("The source file is empty: $srcPath")
        }
        if (source.canonicalPath == dest.canonicalPath) {
            return Outcome.Failed("The source and destination are the same file: $srcPath")
        }
        dest.parentFile?.mkdirs()
        val chunk = (total / 100).coerceIn(8L * 1024, 64L * 1024).toInt()
        try {
            FileInputStream(source).use { input ->
                FileOutputStream(dest).use { output ->
                    val buffer = ByteArray(chunk)
                    var copied = 0L
                    while (true) {
                        if (cancelled.get()) {
                            break
                        }
                        val read = input.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                        copied += read
                        listener.onProgress(copied * 100f / total)
                    }
                }
            }
        } catch (e: IOException) {
            dest.delete()
            return Outcome.Failed(e.message ?: e.toString())
        }
        if (cancelled.get()) {
            dest.delete()
            return Outcome.Cancelled
        }
        return Outcome.Done
    }
}
