/*
 * Starts and stops a one-time WorkManager job that compresses all images, choosing what to do from
 * the action string of each start intent. A StartWorker intent first reads the battery level. At
 * 30 percent or below it only posts a low-battery notice; otherwise it enqueues CompressAllWorker
 * once and watches its status. A StopWorker intent raises CompressAllProcess.cancelled, posts a
 * cancel notice and cancels the work, and onDestroy does the same cleanup. Shared state lives in
 * CompressWorkUtil.workId, CompressAllProcess.cancelled and the CompressNotification manager and
 * builder, which the worker also reads and replaces.
 */
package id.lanmevia.imageapp.ui.compressAll

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.compress.ui.CompressAllProcess
import app.compress.ui.CompressWorkUtil
import app.compress.ui.ObserverHandler
import compress.CompressNotification
import id.lanmevia.vpnplus.R

class CompressAllService: LifecycleService() {
    @JvmField val logTag = "CompressAllService"

    override fun onDestroy() {
        // Raised before any work is cancelled, in the same order the StopWorker branch uses.
        CompressAllProcess.cancelled = true
        CompressWorkUtil.workId = null
        val context = applicationContext
        if (CompressWorkUtil.workId != null) {
            WorkManager.getInstance(context).cancelWorkById(CompressWorkUtil.workId!!)
        } else {
            // Cancels every request carrying the tag that the StartWorker branch adds, so the
            // compress job is removed even when no id is stored.
            WorkManager.getInstance(context).cancelAllWorkByTag("LanmeviaCompressAllUtil")
        }
        stopForeground(true)
        Log.d(logTag, "onDestroy CompressAllService")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(logTag, "onStartCommand -> ${intent?.action}")
        intent?.action.also {
            when(it) {
                "StartWorker"-> {
                    Log.d(logTag, "Start Worker")
                    val batteryManager = this.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
                    // Battery level in percent, -1 when it can't be read
                    val batteryStatus = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
                    // The -1 fallback also lands here, so an unreadable level counts as low. A
                    // level of 30 posts the notice, and 31 enqueues the work.
                    if(batteryStatus <= 30) {
                        // The manager is kept in CompressNotification so the worker's completion
                        // notice can post through it. This file fills it in only on this
                        // low-battery path.
                        if(CompressNotification.notificationManager == null) {
                            CompressNotification.notificationManager = this.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
                        }
                        // Notification channels exist from API 26 on. The channel id matches the
                        // one the builders here and in the worker pass.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val name = "Notification Compress"
                            val description = "Channel description"
                            val importance = NotificationManager.IMPORTANCE_MAX
                            val channel = NotificationChannel("notification_compress", name, importance)
                            channel.description = description
                            channel.enableLights(true)
                            channel.lightColor = Color.RED

                            CompressNotification.notificationManager?.createNotificationChannel(channel)
                        }

                        val bigText = NotificationCompat.BigTextStyle()
                            .bigText(this.applicationContext.getString(R.string.low_battery_desc))

                        // Stored as the shared builder, replacing whatever the worker last stored
                        // there.
                        CompressNotification.builder = NotificationCompat.Builder(this.applicationContext, "notification_compress")
                            .setContentTitle(this.applicationContext.getString(R.string.low_battery))
                            .setTicker(this.applicationContext.getString(R.string.low_battery))
                            .setContentText(this.applicationContext.getString(R.string.low_battery_desc))
                            .setStyle(bigText)
                            .setSmallIcon(R.drawable.ic_logo_keclin_vpn_white)
                            .setOnlyAlertOnce(true)
                            .setOngoing(false)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setVibrate(longArrayOf(0, 250, 250, 0, 250))

                        // Id 2 is shared with the cancel and completion notices, so each one
                        // replaces the one before it on screen.
                        CompressNotification.notificationManager?.notify(2, CompressNotification.builder?.build())
                    }else {
                        // Both checks must pass: WorkManager must report no compression running,
                        // and no work id may be recorded. If either fails, the duplicate start is
                        // refused and the toast is shown instead.
                        if(!CompressWorkUtil.isCompressing(this.applicationContext) && CompressWorkUtil.workId == null) {
                            // Cleared because StopWorker and onDestroy leave it true after a
                            // previous run.
                            CompressAllProcess.cancelled = false
                            val context = this.applicationContext
                            Log.d("LanmeviaCompressAllUtil", "Service Start")
                            // WorkManager holds the request until the battery is no longer low.
                            // This is a second guard next to the 30 percent check above, so the
                            // job may wait after being enqueued.
                            val constraints = Constraints.Builder()
                                .setRequiresBatteryNotLow(true)
                                .build()
                            val workRequest = OneTimeWorkRequest.Builder(CompressAllWorker::class.java)
                                .setConstraints(constraints)
                                .addTag("LanmeviaCompressAllUtil")
                                .build()
                            // Recorded before enqueueing, so a StartWorker that arrives right
                            // after is turned away by the check above. StopWorker and onDestroy
                            // clear it.
                            CompressWorkUtil.workId = workRequest.id
                            WorkManager.getInstance(context).beginWith(workRequest).enqueue()
                            Log.d("LanmeviaCompressAllUtil", "End Service Start")
                            // The service is the lifecycle owner, so the observer is detached when
                            // the service is destroyed. A null result from observeWorkInfo skips
                            // observing.
                            CompressWorkUtil.observeWorkInfo(this.applicationContext)?.observe(this, ObserverHandler(this))
                        }else {
                            Log.d(logTag, "Compress all is already running")
                            Toast.makeText(this.applicationContext, "Kompresi semua sedang berjalan", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                "StopWorker"-> {
                    Log.d(logTag, "Stop Worker")
                    // Either a recorded id or running work is enough to stop, so a job whose id
                    // was already cleared can still be cancelled.
                    if(CompressWorkUtil.workId != null || CompressWorkUtil.isCompressing(this.applicationContext)) {
                        Log.d(logTag, "Start Stop Worker")
                        CompressAllProcess.cancelled = true

                        CompressNotification.builder = NotificationCompat.Builder(this.applicationContext, "notification_compress")
                            .setContentTitle(this.applicationContext.getString(R.string.compress_cancelled))
                            .setTicker(this.applicationContext.getString(R.string.compress_cancelled))
                            .setContentText(this.applicationContext.getString(R.string.compress_cancelled_desc))
                            .setSmallIcon(R.drawable.ic_logo_keclin_vpn_white)
                            .setOnlyAlertOnce(false)
                            .setOngoing(false)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setVibrate(longArrayOf(0, 250, 250, 0, 250))
                            .setLargeIcon(BitmapFactory.decodeResource(this.applicationContext.resources, R.mipmap.ic_launcher))


                        CompressNotification.notificationManager?.notify(2, CompressNotification.builder?.build())

                        // Cleared so that a later StartWorker passes the duplicate check.
                        CompressWorkUtil.workId = null
                        CompressWorkUtil.cancelWork(this.applicationContext)
                    }
                }
            }
        }

        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, which can
        // deliver a null intent. Its null action matches neither branch of the switch above.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(logTag, "onCreate CompressAllService")
    }
}
