/*
 * Serves two owners through one Observer. With kind 0 it reacts to WorkInfo updates of the
 * bulk-compression job inside CompressAllService. On those updates it resets the static
 * CompressAllProcess.cancelled flag and CompressWorkUtil.workId, stops the service, and on failure
 * posts a notification through the shared CompressNotification builder and manager. With kind 1 it
 * receives a Uri and shows that video's thumbnail in VideoCompressConfirmationFragment.
 */
package app.compress.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.databinding.EditBinding;
import com.bumptech.glide.Glide;
import compress.CompressNotification;

import androidx.core.app.NotificationCompat;

import id.lanmevia.imageapp.ui.compressAll.CompressAllService;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationFragment;

// Shared observer; kind selects which owner handles the change
public final class ObserverHandler implements Observer {
    /**
     * Set to 0 or 1 by the constructors. Any value other than 0 takes the default branch.
     */
    public final int kind;
    /**
     * Cast to CompressAllService or VideoCompressConfirmationFragment, depending on kind.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CompressAllService compressAllService = (CompressAllService) this.owner;
                // For kind 0 the emitted value must be a WorkInfo. For kind 1 it must be a Uri.
                WorkInfo workInfo = (WorkInfo) obj;
                Log.d(compressAllService.logTag, "WorkInfo " + workInfo);
                WorkInfo.State state = workInfo.getState();
                // SUCCEEDED and CANCELLED clear the cancelled flag and the work id; FAILED also posts a
                // failure notification; all others are ignored.
                if (state == WorkInfo.State.SUCCEEDED) {
                    CompressAllProcess.cancelled = false;
                    CompressWorkUtil.workId = null;
                    // Success also stops the service itself.
                    compressAllService.stopSelf();
                    return;
                } else if (state != WorkInfo.State.FAILED) {
                    if (state != WorkInfo.State.CANCELLED) {
                        // Non-final states such as ENQUEUED or RUNNING leave all shared state
                        // unchanged.
                        return;
                    }
                    CompressAllProcess.cancelled = false;
                    CompressWorkUtil.workId = null;
                    return;
                } else {
                    // Work failed: stop the service and show a failure notification
                    CompressAllProcess.cancelled = true;
                    CompressWorkUtil.workId = null;
                    // Removes the ongoing foreground notification before the failure one is
                    // posted.
                    compressAllService.stopForeground(true);
                    Context applicationContext = compressAllService.getApplicationContext();
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "notification_compress");
                    // The builder is kept in a shared static field, so the large icon and notify
                    // calls below read it back from there.
                    CompressNotification.builder = notificationBuilder;
                    notificationBuilder.setTicker(applicationContext.getString(R.string.compress_failed));
                    notificationBuilder.setContentTitle(applicationContext.getString(R.string.compress_failed));
                    notificationBuilder.setContentText(applicationContext.getString(R.string.compress_failed_desc));
                    notificationBuilder.setSmallIcon(R.drawable.ic_logo_keclin_vpn_white);
                    notificationBuilder.setOnlyAlertOnce(false);
                    notificationBuilder.setOngoing(false);
                    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    // Android reads this as wait 0 ms, vibrate 250, pause 250, vibrate 0, pause
                    // 250.
                    notificationBuilder.setVibrate(new long[]{0, 250, 250, 0, 250});
                    NotificationCompat.Builder savedBuilder = CompressNotification.builder;
                    if (savedBuilder != null) {
                        savedBuilder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.getResources(), R.mipmap.ic_launcher));
                    }
                    NotificationManager notificationManager = CompressNotification.notificationManager;
                    // If no manager has been stored yet, no failure notice is shown, but the
                    // service still stops.
                    if (notificationManager != null) {
                        NotificationCompat.Builder currentBuilder = CompressNotification.builder;
                        // Posted under id 2, so a later notify with that id replaces this notice.
                        notificationManager.notify(2, currentBuilder != null ? currentBuilder.build() : null);
                    }
                    CompressAllProcess.cancelled = false;
                    compressAllService.stopSelf();
                    return;
                }
            default:
                VideoCompressConfirmationFragment videoCompressConfirmationFragment = (VideoCompressConfirmationFragment) this.owner;
                // Glide loads asynchronously, so the card becomes visible before the bitmap may
                // have arrived.
                Uri uri = (Uri) obj;
                // Loads the thumbnail from the Uri, then shows its container.
                Glide.with(videoCompressConfirmationFragment.requireContext()).asBitmap().load(uri).into(((EditBinding) videoCompressConfirmationFragment.getBinding()).layoutVideo.videoImage);
                ((EditBinding) videoCompressConfirmationFragment.getBinding()).layoutVideo.card.setVisibility(View.VISIBLE);
                return;
        }
    }

    public ObserverHandler(CompressAllService service) {
        this.kind = 0;
        this.owner = service;
    }

    public ObserverHandler(VideoCompressConfirmationFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }
}
