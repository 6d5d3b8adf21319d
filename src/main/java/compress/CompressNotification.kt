/*
 * Builds and posts one ongoing notification for image work, with the texts chosen by the calculate
 * flag. Each call creates a fresh builder, fills it in and builds the notification. On Android O
 * and later it then registers the channel the builder names. It posts under id 1, so repeated
 * calls replace a single notification instead of adding new ones. The builder and manager are kept
 * in static fields and overwritten on every call.
 */
package compress

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import id.lanmevia.vpnplus.R
import id.lanmevia.vpnplus.ui.main.MainActivity

class CompressNotification {
  companion object {
    /**
     * Holds the manager from the most recent call and stays null until createNotification has run
     * once.
     */
    @JvmField var notificationManager: NotificationManager? = null
    @JvmField var builder: NotificationCompat.Builder? = null

    fun createNotification(
        progress: Int,
        context: Context,
        calculate: Boolean
    ): Notification? {
      // This channel id must match the one registered below.
      builder = NotificationCompat.Builder(context, "notification_compress")
      val intent = Intent(context, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

      builder?.apply {
        if (calculate) {
          setTicker(context.getString(R.string.calculating_images))
          setContentTitle(context.getString(R.string.calculating_images))
          setContentText(context.getString(R.string.calculate_image_in_progress))
        } else {
          setTicker(context.getString(R.string.compressing_image))
          setContentTitle(context.getString(R.string.compressing_image))
          setContentText(context.getString(R.string.compress_in_progress))
          setProgress(progress, 0, false)
        }
        setSmallIcon(R.drawable.ic_logo_keclin_vpn_white)

        // Because every call reuses id 1, sound and vibration come only with the first posting and
        // later updates replace it silently.
        setOnlyAlertOnce(true)
        setOngoing(true)
        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        setVibrate(longArrayOf(0, 250, 250, 0, 250))
      }

      val notification = builder?.build()

      notificationManager =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // Channels exist only from Android O on, and there the channel's settings, not the builder's
      // sound or vibration, decide how the notification alerts.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            "notification_compress",
            "Notification Compress",
            NotificationManager.IMPORTANCE_MAX
        )

        notificationChannel.description = "Channel description"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationManager?.createNotificationChannel(notificationChannel)
      }
      notificationManager?.notify(1, notification)

      return notification
    }
  }
}
