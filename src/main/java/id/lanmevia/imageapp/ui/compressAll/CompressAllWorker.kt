/*
 * Runs the compress-all job inside WorkManager on a background dispatcher, registering itself as
 * CompressAllProcess's progress handler and showing its state through notifications. onStart puts
 * the worker in the foreground, onProgress moves the bar on the shared CompressNotification
 * builder, and onComplete swaps in a fresh builder for the finished notice. That shared builder is
 * the same object the service overwrites with its low-battery and cancel notices, so whichever
 * side wrote last decides what onProgress mutates.
 */
package id.lanmevia.imageapp.ui.compressAll

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import compress.CompressNotification
import file.FileRenamer
import compress.model.MediaImage
import id.lanmevia.vpnplus.R
import id.lanmevia.vpnplus.ui.main.MainActivity
import app.compress.ui.CompressAllProcess
import app.compress.ui.CompressAllProgressHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent.inject

/**
 * Runs CompressAllProcess and receives its progress through the CompressAllProgressHandler callbacks. Each
 * callback updates the shared notification builder and the foreground notification.
 */
class CompressAllWorker(context: Context, workerParameters: WorkerParameters): CoroutineWorker(context, workerParameters), KoinComponent, CompressAllProgressHandler {

    override suspend fun doWork(): Result = coroutineScope {
        // Resolved lazily through Koin, at its first use as an argument to execute.
        val fileRenamer by inject<FileRenamer>(FileRenamer::class.java)
        withContext(Dispatchers.Default) {
            // Set before execute so that callbacks during this run reach this worker. The handler
            // is a single shared slot, so it points at the most recently started worker.
            CompressAllProcess.progressHandler = this@CompressAllWorker

            CompressAllProcess.execute(
                fileRenamer,
                this@CompressAllWorker.applicationContext

            )

            // Reached only when execute returns; an exception thrown by execute leaves doWork
            // without this success result.
            Result.success()
        }
    }

    override suspend fun onProgress(processed: Int, totalImages: Int) {
        val builder = CompressNotification.builder
        if (builder != null) {
            // Max is the total and progress is the count done, so 3 of 10 fills 30 percent of the
            // bar.
            builder.setProgress(totalImages, processed, false)
            builder.setTicker(applicationContext.getString(R.string.compressing_image))
            builder.setContentTitle(applicationContext.getString(R.string.compressing_image))
            builder.setContentText(applicationContext.getString(R.string.compress_in_progress))
            val intent = Intent(applicationContext, CompressAllActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Android 12 and up require a mutability flag on PendingIntents. Tapping the notice
            // opens CompressAllActivity in a fresh task.
            builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
        // Id 1 keeps the worker in the foreground and updates the same progress notification in
        // place. Without a shared builder there is nothing to show yet.
        CompressNotification.builder?.let { this.setForeground(ForegroundInfo(1, it.build())) }
    }

    override suspend fun onStart() {
        // Progress 0 starts the bar empty. The !! makes onStart throw if createNotification
        // returns null.
        this.setForeground(ForegroundInfo(1, CompressNotification.createNotification(0, applicationContext, true)!!))
    }

    override suspend fun onCancelled() {
    }

    override suspend fun onComplete(results: Array<ArrayList<MediaImage>>) {
        // On completion
        val builder = NotificationCompat.Builder(applicationContext, "notification_compress")
        // Replacing the shared builder drops the progress-bar state and content intent set during
        // onProgress, so the finished notice starts from scratch.
        CompressNotification.builder = builder
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        builder.setTicker(applicationContext.getString(R.string.compress_complete))
        builder.setContentTitle(applicationContext.getString(R.string.compress_complete))
        builder.setContentText(applicationContext.getString(R.string.compress_complete_thanks))
        builder.setSmallIcon(R.drawable.ic_logo_keclin_vpn_white)
        // Reset progress bar
        builder.setProgress(1, 1, false)
        // Alerting is turned back on so the completion notice sounds and vibrates. Auto-cancel
        // below removes the notice once it is tapped.
        builder.setOnlyAlertOnce(false)
        builder.setOngoing(false)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setVibrate(longArrayOf(0, 250, 250, 0, 250))
        CompressNotification.builder?.setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ic_launcher))
        CompressNotification.builder?.setAutoCancel(true)
        val notification = CompressNotification.builder?.build()
        // Id 2 differs from the progress id 1. It is the id the service uses for its low-battery
        // and cancel notices.
        // Posted, not made the foreground notice: WorkManager removes that one when the work ends.
        CompressNotification.notificationManager?.notify(2, notification)
    }
}
