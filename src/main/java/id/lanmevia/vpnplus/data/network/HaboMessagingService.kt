/*
 * Receives Firebase Cloud Messaging data messages, shows each one as a system notification and
 * passes a copy to NotificationWorker for storage. It also records refreshed tokens in
 * AppPreferences. onMessageReceived skips messages with no data. It starts the notification,
 * either directly or after Glide loads the "content" image, and then enqueues the worker with the
 * same fields serialized as JSON. showNotification builds the notification from the "title" and
 * "caption" keys and always posts it under one id, so a newer message replaces the one still
 * shown.
 */
package id.lanmevia.vpnplus.data.network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import id.lanmevia.vpnplus.R
import id.lanmevia.vpnplus.service.NotificationWorker
import id.lanmevia.vpnplus.ui.notification.NotificationActivity
import model.NotificationItem
import org.koin.android.ext.android.inject
import preferences.AppPreferences

class HaboMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from Koin only when first read, which here happens in onNewToken.
     */
    private val appPreferences: Lazy<AppPreferences> = inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry only a notification payload have no data map, so nothing is shown or
        // stored for them.
        if (remoteMessage.data.isNullOrEmpty()) {
            return
        }

        val toJson = Gson().toJson(remoteMessage.data)

        Log.i("HaboMessagingService", "data notif : $toJson")

        val imageUrl = remoteMessage.data["content"]
        // With no image URL in "content" the notification is shown at once. Otherwise it appears
        // when Glide has loaded the bitmap, or without it when the load fails.
        if (imageUrl.isNullOrEmpty()) {
            val data = remoteMessage.data
            showNotification(data, null, false)
        } else {
            // "content" is loaded as a bitmap and shown as the large icon
            val glide = Glide.with(applicationContext).asBitmap().load(remoteMessage.data["content"])
            glide.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val data = remoteMessage.data
                    showNotification(data, resource, true)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showNotification(remoteMessage.data, null, false)
                }
            })
        }

        // This runs right after the Glide load is started, not when it ends, so the item is queued
        // for storage even while the image is still loading or if it later fails; date is the
        // receipt time in epoch milliseconds as a decimal string.
        val notificationItem =
            NotificationItem(
                title = remoteMessage.data["title"],
                imageUrl = remoteMessage.data["content"],
                caption = remoteMessage.data["caption"],
                url = remoteMessage.data["action"],
                actionText = remoteMessage.data["title_action"],
                date = System.currentTimeMillis().toString()
            )

        // The key "NotificationModel" must match the one NotificationWorker reads, and the item
        // travels as a JSON string because work data holds only primitive values, strings and
        // arrays.
        val inputData = workDataOf("NotificationModel" to Gson().toJson(notificationItem))
        val work = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(work)

    }


    override fun onNewToken(token: String) {
        // Each token Firebase issues overwrites the previous one stored under
        // AppPreferences.tokenKey.
        appPreferences.value.saveToken(AppPreferences.tokenKey, token)
    }

    /**
     * hasBitmap decides whether the large icon is set, and callers pass true only together with a
     * loaded bitmap.
     */
    fun showNotification(
        data: MutableMap<String, String>,
        bitmap: Bitmap?,
        hasBitmap: Boolean
    ) {
        val channelId = "general"
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = (applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val intent = Intent(this, NotificationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 and an identical intent each time yield one shared PendingIntent that
        // opens NotificationActivity without extras, so the tapped message's data is not passed
        // along.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .apply {
                setSmallIcon(R.drawable.ic_logo_lanmevia_vpn_white)
                setContentTitle(data["title"])
                setContentText(data["caption"])
                setAutoCancel(true)
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(data["caption"])
                )
                setSound(soundUri)
                // Pattern in milliseconds alternating wait and vibrate, starting with a 0 ms wait;
                // from Android 8.0 the channel's settings take the place of this and the sound.
                setVibrate(longArrayOf(0, 250, 250, 0, 250))
                setContentIntent(pendingIntent)
                priority = NotificationCompat.PRIORITY_DEFAULT
                if (hasBitmap) {
                    setLargeIcon(bitmap)
                }
            }

        // Channels exist only from API 26, and creating one whose id already exists keeps its
        // importance, so repeating this on each notification changes nothing after the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val notification = notificationBuilder.build()
        // The fixed id 1 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(1, notification)

    }
}
