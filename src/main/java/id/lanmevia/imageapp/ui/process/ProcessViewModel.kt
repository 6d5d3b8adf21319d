/*
 * compress launches ExecuteCompressTask on the IO dispatcher within viewModelScope and hands it
 * this view model. The task reports back through publishProgress and onPostExecute, and each of
 * them posts a continuation object to the main thread. started and cancelled are plain flags
 * shared between the screen and the task.
 */
package id.lanmevia.imageapp.ui.process

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import compress.CompressProcessListener
import compress.ExecuteCompressTask
import compress.ProcessOnPostExecuteContinuation
import compress.PublishProgressContinuation
import compress.model.MediaImage
import file.FileRenamer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs the compression of the picked images for ProcessActivity and reports to it through
 * [listener]: the progress after each image and, at the end, the compressed copies and their
 * originals. Setting [cancelled] stops the run before the next image.
 */
class ProcessViewModel : ViewModel() {

    // Read by the Java steps as the field `listener`.
    lateinit var listener: CompressProcessListener

    var cancelled = false

    /** True once [compress] has been called, so a recreated screen does not start a second run. */
    var started = false

    fun compress(context: Context, fileRenamer: FileRenamer, images: ArrayList<MediaImage>) {
        started = true
        // Reset so that a cancel from an earlier run does not stop this one at once.
        cancelled = false
        // Only the application context goes to the task, which can outlive the activity.
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            ExecuteCompressTask(this@ProcessViewModel, appContext, fileRenamer, images).execute()
        }
    }

    /** Hands the number of images done so far to the listener, on the main thread. */
    fun publishProgress(progress: Int) {
        // Launched in GlobalScope, so the delivery is not cancelled along with viewModelScope; the
        // cast lets the continuation object serve as the launch block.
        GlobalScope.launch(Dispatchers.Main, block = PublishProgressContinuation(this, progress, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Hands {compressed copies, originals} to the listener, on the main thread. */
    fun onPostExecute(lists: Array<ArrayList<MediaImage>>) {
        GlobalScope.launch(Dispatchers.Main, block = ProcessOnPostExecuteContinuation(this, lists, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        // The screen is gone for good: the running task stops before its next image.
        cancelled = true
    }
}
