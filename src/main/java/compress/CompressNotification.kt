package compress

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import e0.r_2
import id.lanmevia.vpnplus.R
import id.lanmevia.vpnplus.ui.main.MainActivity

class CompressNotification {
  companion object {
    private var notificationManager: NotificationManager? = null
    private var builder: r_2? = null

    fun createNotification(
        progress: Int,
        context: Context,
        calculate: Boolean
    ): Notification? {
      // A fresh builder is made on every call, so no setting carries over from an earlier progress
      // update.
      builder = r_2(context, "notification_compress")
      val intent = Intent(context, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

      builder?.apply {
        if (calculate) {
          l(context.getString(R.string.calculating_images))
          e(context.getString(R.string.calculating_images))
          d(context.getString(R.string.calculate_image_in_progress))
        } else {
          l(context.getString(R.string.compressing_image))
          e(context.getString(R.string.compressing_image))
          d(context.getString(R.string.compress_in_progress))
          s = progress
          t = 0
          u = false
        }
        N.icon = R.drawable.ic_logo_keclin_vpn_white

        // Only-alert-once keeps the sound and vibration from repeating on each update posted under
        // the same id.
        f(Notification.FLAG_ONLY_ALERT_ONCE, true)
        f(Notification.FLAG_ONGOING_EVENT, true)
        j(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        N.vibrate = longArrayOf(0, 250, 250, 0, 250)
      }

      val notification = builder?.a()

      notificationManager =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // Channels exist only from Android 8.0 (API 26); older versions have no channel to create.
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
      // The fixed id 1 makes each call replace the previous compress notification instead of
      // adding another.
      notificationManager?.notify(1, notification)

      return notification
    }
  }
}
