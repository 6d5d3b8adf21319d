/*
 * onCreate reads the selection, sizes the progress bar and registers itself as the view model's
 * listener before starting the run; the cancel button and Back both open the same confirmation
 * dialog. The view model survives a rotation, so a re-created activity only re-registers, and the
 * run keeps reporting to the new instance through onProgress and onComplete.
 */
package id.lanmevia.imageapp.ui.process

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.dialog.CancelCompressDialog
import app.media.MediaStoreUtils
import com.google.gson.reflect.TypeToken
import compress.CompressProcessListener
import compress.model.MediaImage
import file.FileRenamer
import id.lanmevia.imageapp.ui.result.ResultActivity
import id.lanmevia.vpnplus.R
import model.Image
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.AppSession

/**
 * Compresses the images picked in the image tab. CompressImageFragment hands them over as JSON in
 * the "lottie/images" preference. The screen shows how many are done; at the end the compressed
 * copies and their originals go to the "result" and "old_image" preferences and ResultActivity opens.
 */
class ProcessActivity : AppCompatActivity(), CompressProcessListener {

    private val viewModel: ProcessViewModel by viewModel()
    private val session: AppSession by inject()
    private val fileRenamer: FileRenamer by inject()

    private var total = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_process)

        val images = readSelection()
        total = images.size
        // maxOf keeps the bar's maximum at least 1, even when the selection is empty.
        findViewById<ProgressBar>(R.id.progressProcess)!!.max = maxOf(total, 1)
        showProgress(0)
        findViewById<AppCompatButton>(R.id.btnCancelProcess)!!.setOnClickListener { askCancel() }

        // Set on every creation, before compress, because the run calls back only through this
        // field.
        viewModel.listener = this
        if (images.isEmpty()) {
            // Nothing picked had a file on the device (e.g. only cloud items): say so and go back.
            Toast.makeText(this, R.string.process_nothing_compressed, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        if (!viewModel.started) {
            viewModel.compress(this, fileRenamer, images)
        }
    }

    /** The picked images as the compressor takes them: name = file name, path = absolute path. */
    private fun readSelection(): ArrayList<MediaImage> {
        val json = session.preferences.getString("lottie/images", null)
        if (json.isNullOrEmpty()) return arrayListOf()
        // A JSON null parses to null, which orEmpty also turns into an empty list.
        val picked: List<Image>? = session.gson.fromJson(json, object : TypeToken<List<Image>>() {}.type)
        return picked.orEmpty().mapTo(ArrayList()) {
            // The first argument is the MediaStore id found for the image's full path, as text.
            MediaImage(MediaStoreUtils.getImageId(this, it.fullPath).toString(), it.filePath, it.fullPath, it.sAbsoluteUri)
        }
    }

    private fun showProgress(done: Int) {
        findViewById<ProgressBar>(R.id.progressProcess)!!.progress = done
        findViewById<TextView>(R.id.tvProcessCount)!!.text = getString(R.string.process_progress, done, total)
    }

    private fun askCancel() {
        // Confirming sets cancelled before finishing, so the run stops before its next image and a
        // later onComplete only closes the screen.
        CancelCompressDialog {
            viewModel.cancelled = true
            finish()
        }.show(supportFragmentManager, "CancelCompressDialog")
    }

    @Deprecated("Back asks before stopping the compression.")
    override fun onBackPressed() {
        askCancel()
    }

    override fun onProgress(progress: Int?) {
        // A null count shows as 0.
        showProgress(progress ?: 0)
    }

    override fun onComplete(comparationImage: Array<ArrayList<MediaImage>>) {
        if (viewModel.cancelled) {
            finish()
            return
        }
        // Index 0 holds the compressed copies and index 1 the originals, the order in which
        // onPostExecute passes them on.
        val compressed = comparationImage[0]
        val originals = comparationImage[1]
        session.editor.putString("result", session.gson.toJson(compressed))
        session.editor.putString("old_image", session.gson.toJson(originals))
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader of the same preferences right afterwards already sees both lists.
        session.editor.apply()
        // Empty originals means no image came out of the run, so a toast takes the place of the
        // result screen.
        if (originals.isEmpty()) {
            Toast.makeText(this, R.string.process_nothing_compressed, Toast.LENGTH_SHORT).show()
        } else {
            startActivity(Intent(this, ResultActivity::class.java))
        }
        finish()
    }
}
