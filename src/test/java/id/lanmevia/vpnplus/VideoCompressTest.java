/*
 * Drives the video compressor screens under Robolectric: the main activity's video tab, the
 * confirmation activity with its navigation graph of confirmation, player, progress and result
 * screens, and the player activity. Each test gets a new PhoneVideos store from phone(), adds
 * videos of a chosen byte size with video(), and opens the confirmation through confirm() or
 * confirmation(), which pass the Uri under the "uriVideo" extra. screen() lets queued main-thread
 * work run before reading the graph's current destination, while current() only flushes pending
 * fragment transactions. That lets a test catch the progress screen right after the compress
 * click, before posted work moves the graph on. Compression finishes off the calling thread, so
 * tests wait on conditions with waitFor from AppTest.
 */
package id.lanmevia.vpnplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.databinding.LoadingBinding;
import app.databinding.MatchBinding;
import util.FileSizeFormatter;

import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationFragment;
import id.lanmevia.vpnplus.ui.videoCompressor.fenneNex.FenneNexFragment;
import id.lanmevia.vpnplus.ui.videoCompressor.player.VideoPlayerActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;

/** The video tab, the confirmation, the compression and the player. */
public class VideoCompressTest extends AppTest {

    /**
     * The media store for the current test, replaced in phone() before every test; video() adds
     * rows to it and the player test reads them back.
     */
    PhoneVideos media;

    @Before
    public void phone() {
        media = PhoneVideos.install();
        // Both permissions are granted before any screen is built, so the tests start with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Adds a video of exactly that many bytes to the store and returns its Uri; the byte count is
     * what the size checks below compare against.
     */
    Uri video(String name, int bytes) throws IOException {
        return media.add(name, bytes);
    }

    /**
     * setup() runs create, start and resume, so the activity and its navigation host exist when
     * the controller is returned; the controller is kept for tests that later pause or stop it.
     */
    ActivityController<VideoCompressConfirmationActivity> confirm(Uri uri) {
        Intent intent = new Intent(context, VideoCompressConfirmationActivity.class).putExtra("uriVideo", uri);
        return Robolectric.buildActivity(VideoCompressConfirmationActivity.class, intent).setup();
    }

    VideoCompressConfirmationActivity confirmation(Uri uri) {
        return confirm(uri).get();
    }

    /** The screen the video compressor's graph shows once the main thread is idle. */
    static Fragment screen(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return current(activity);
    }

    /**
     * The graph's screens live in the child fragment manager of the nav host, and its primary
     * navigation fragment is the destination currently shown.
     */
    static Fragment current(FragmentActivity activity) {
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_video_compress).getChildFragmentManager();
        // Flushing pending transactions makes a navigate() from a click visible here without
        // running any other queued main-thread task.
        screens.executePendingTransactions();
        return screens.getPrimaryNavigationFragment();
    }

    /** The video tab: picking and recording both lead to the confirmation with the chosen video. */
    @Test
    public void pickedOrRecordedVideoOpensTheConfirmation() throws Exception {
        // 21 MiB, above the 20 MiB limit that videoUnder20MbGetsTheWarning checks, so this pick
        // goes straight to the confirmation.
        Uri picked = video("trip.mp4", 21 * 1024 * 1024);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch is posted, so the main looper is idled before the tab's buttons are
        // looked up.
        main.findViewById(R.id.menu_video_compress).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btnPickVideo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // Feeding the pick result back to the activity is what makes it start the confirmation
        // with the returned Uri.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCompressConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(picked, confirm.getParcelableExtra("uriVideo"));

        // Exactly 20 * 1024 * 1024 = 20971520 bytes, which still passes; one byte less gets the
        // warning in the next test.
        Uri recorded = video("new.mp4", 20 * 1024 * 1024);
        ComponentName camera = new ComponentName("org.camera", "org.camera.Record");
        // A camera activity with an ACTION_VIDEO_CAPTURE filter is registered so the capture
        // intent resolves to an activity; CATEGORY_DEFAULT is needed because implicit starts only
        // match filters that carry it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
        main.findViewById(R.id.btnRecordVideo).performClick();
        ShadowLooper.idleMainLooper();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
        shadowOf(main).receiveResult(record, Activity.RESULT_OK, new Intent().setData(recorded));
        assertEquals(recorded, shadowOf(main).getNextStartedActivity().getParcelableExtra("uriVideo"));
    }

    @Test
    public void videoUnder20MbGetsTheWarning() throws Exception {
        // 20971519 bytes, one byte under 20 MiB, the smallest step below the size that test
        // pickedOrRecordedVideoOpensTheConfirmation lets through.
        Uri small = video("short.mp4", 20 * 1024 * 1024 - 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_video_compress).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btnPickVideo).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(small));
        ShadowLooper.idleMainLooper();
        // Drains every start still queued, so no start of the confirmation can hide behind another
        // intent.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(VideoCompressConfirmationActivity.class.getName(), started.getComponent().getClassName());
        }
        // The warning is a dialog fragment added under the tag "Warning Dialog"; pressing its OK
        // button must remove it once the looper has run.
        DialogFragment warning = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Warning Dialog");
        warning.getDialog().findViewById(R.id.btnWarningOk).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Warning Dialog"));
    }

    /** The confirmation: thumbnail, replace the video, preview it, start compressing under the typed name. */
    @Test
    public void confirmationReplacesPreviewsAndStartsCompression() throws Exception {
        VideoCompressConfirmationActivity activity = confirmation(video("trip.mp4", 64 * 1024));
        VideoCompressConfirmationFragment confirm = (VideoCompressConfirmationFragment) screen(activity);
        // The video card is shown for the Uri passed in the intent.
        assertEquals(View.VISIBLE, confirm.getBinding().layoutVideo.card.getVisibility());

        Uri other = video("other.mp4", 64 * 1024);
        activity.findViewById(R.id.btnPickVideo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(other));
        // Picking again from the confirmation replaces the Uri held by the view model, which the
        // preview and compression then use.
        assertEquals(other, confirm.getViewModel().getVideoUri().getValue());

        confirm.getBinding().layoutVideo.card.performClick();
        // Tapping the card moves the graph to the player screen, which gets the Uri as a string
        // argument; back then returns to the confirmation.
        Fragment player = screen(activity);
        assertEquals(other.toString(), player.requireArguments().getString("uriVideo"));
        activity.onBackPressed();

        ((EditText) screen(activity).requireView().findViewById(R.id.etVideoName)).setText("my.trip");
        activity.findViewById(R.id.btnCompress).performClick();
        // Read with current() rather than screen(): idling the looper here could let the
        // compression advance the graph past the progress screen.
        Fragment progress = current(activity);
        assertTrue(progress instanceof ProgressCompressFragment);
        // Dots are removed from the typed name, so "my.trip" becomes "mytrip"; the source argument
        // is the replacement video, not the first one.
        assertEquals("mytrip", progress.requireArguments().getString("fileName"));
        assertEquals(other.toString(), progress.requireArguments().getString("sourceFile"));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        VideoCompressConfirmationActivity activity = confirmation(video("trip.mp4", 64 * 1024));
        screen(activity);
        ((EditText) activity.findViewById(R.id.etVideoName)).setText("...");
        activity.findViewById(R.id.btnCompress).performClick();
        assertTrue(screen(activity) instanceof VideoCompressConfirmationFragment);
        assertEquals("Mengisi nama video untuk melanjutkan", ShadowToast.getTextOfLatestToast());
    }

    /** Compressing: progress, then the result with both sizes, which plays, shares, says where it is and closes. */
    @Test
    public void compressionShowsProgressAndTheResult() throws Exception {
        Uri source = video("trip.mp4", 3 * 1024 * 1024);
        VideoCompressConfirmationActivity activity = confirmation(source);
        screen(activity);
        ((EditText) activity.findViewById(R.id.etVideoName)).setText("holiday");
        activity.findViewById(R.id.btnCompress).performClick();
        // The progress binding is taken right after the click, while the progress screen is still
        // current, so its final values can be read after the graph has moved on.
        LoadingBinding loading = ((ProgressCompressFragment) current(activity)).getBinding();
        waitFor("the result", 20000, () -> screen(activity) instanceof FenneNexFragment);
        // The bar and the label must both reach 100 before the result screen appears.
        assertEquals(100, loading.progressBar.getProgress());
        assertEquals("100%", loading.tvProgress.getText().toString());

        FenneNexFragment result = (FenneNexFragment) screen(activity);
        // The result screen gets the output path through its navigation arguments; the file goes
        // under Movies/Compressa in external storage, with a name ending in _holiday.mp4 after a
        // prefix the test does not fix.
        File output = new File(result.args.getValue().getResultPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Movies/Compressa"), output.getParentFile());
        assertTrue(output.getName().endsWith("_holiday.mp4"));
        // The written file must hold 3145728 bytes, the same as the source, and the store's
        // writtenOnMainThread flag must still be false.
        assertEquals(3 * 1024 * 1024, output.length());
        assertFalse(media.writtenOnMainThread);
        MatchBinding binding = result.getBinding();
        assertEquals("holiday", binding.tvFileName.getText().toString());
        // Both size labels use FileSizeFormatter, one on the source's byte count and one on the
        // written file's length.
        assertEquals(FileSizeFormatter.format(3 * 1024 * 1024), binding.tvSizeOriginal.getText().toString());
        assertEquals(FileSizeFormatter.format(output.length()), binding.tvSizeCompress.getText().toString());

        binding.btnSavedLocation.performClick();
        assertEquals("File tersimpan di /Movies/Compressa", ShadowToast.getTextOfLatestToast());
        binding.btnShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a content Uri under the app's package name as authority; opening it
        // must give a file of the same length as the output.
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("id.lanmevia.vpnplus", shared.getAuthority());
        assertEquals(output.length(), context.getContentResolver().openFileDescriptor(shared, "r").getStatSize());
        binding.layoutVideo.card.performClick();
        // Unlike the confirmation's preview, the player opened from the result gets the output's
        // plain file path.
        assertEquals(output.getPath(), screen(activity).requireArguments().getString("uriVideo"));
        activity.onBackPressed();
        ((FenneNexFragment) screen(activity)).getBinding().btnFinish.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A compression that ends while the app is in the background shows its result when the user is back. */
    @Test
    public void compressionEndingInTheBackgroundShowsTheResultOnReturn() throws Exception {
        ActivityController<VideoCompressConfirmationActivity> controller = confirm(video("trip.mp4", 3 * 1024 * 1024));
        VideoCompressConfirmationActivity activity = controller.get();
        screen(activity);
        ((EditText) activity.findViewById(R.id.etVideoName)).setText("holiday");
        activity.findViewById(R.id.btnCompress).performClick();
        LoadingBinding loading = ((ProgressCompressFragment) current(activity)).getBinding();
        // Pausing, saving state and stopping puts the activity in the background; after saved
        // state the graph must not move, so the progress screen is still current once the
        // compression reports 100%.
        controller.pause().saveInstanceState(new Bundle()).stop();
        waitFor("the compression", 20000, () -> loading.tvProgress.getText().toString().equals("100%"));
        assertTrue(current(activity) instanceof ProgressCompressFragment);
        // Bringing the activity back to resumed is what lets the pending result navigation happen.
        controller.restart().start().resume();
        assertTrue(screen(activity) instanceof FenneNexFragment);
    }

    /** Cancel stops the running compressor: no result, no output, back on the confirmation. */
    @Test
    public void cancelStopsTheCompression() throws Exception {
        VideoCompressConfirmationActivity activity = confirmation(video("trip.mp4", 3 * 1024 * 1024));
        screen(activity);
        ((EditText) activity.findViewById(R.id.etVideoName)).setText("holiday");
        activity.findViewById(R.id.btnCompress).performClick();
        ProgressCompressFragment progress = (ProgressCompressFragment) current(activity);
        // one main-thread task at a time, until the compressor has been given the job (it starts on the next task)
        long end = System.currentTimeMillis() + 20000;
        // Only one task runs per step, so the loop stops as soon as outputPath is set; sleeping
        // while the queue is idle gives the worker thread time to post more, and the 20000 ms
        // deadline ends the loop either way.
        while (progress.outputPath.isEmpty() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Taken before cancelling, because the file is expected to disappear once the compressor
        // stops.
        File output = new File(progress.outputPath);
        activity.findViewById(R.id.btnCancel).performClick();
        // Flushes the transactions the cancel click queued.
        current(activity);
        waitFor("the compressor to stop", 5000, () -> !output.exists());
        // A second of looper time lets any delayed navigation back to the confirmation run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen(activity) instanceof VideoCompressConfirmationFragment);
    }

    /** A compression that fails (an empty video picked as replacement) is told, its output removed, and the user is back on the confirmation. */
    @Test
    public void failedCompressionIsToldAndLeavesNoOutput() throws Exception {
        VideoCompressConfirmationActivity activity = confirmation(video("trip.mp4", 64 * 1024));
        screen(activity);
        activity.findViewById(R.id.btnPickVideo).performClick();
        // The 64 KiB video passes the confirmation, then is replaced by a 0-byte one, which
        // reaches the compressor and makes it fail.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(video("empty.mp4", 0)));
        ((EditText) activity.findViewById(R.id.etVideoName)).setText("holiday");
        activity.findViewById(R.id.btnCompress).performClick();
        ProgressCompressFragment progress = (ProgressCompressFragment) current(activity);
        waitFor("the failure", 20000, () -> screen(activity) instanceof VideoCompressConfirmationFragment);
        assertEquals(context.getString(R.string.compress_failed), ShadowToast.getTextOfLatestToast());
        // The output path must have been set, so a compression was started, and the file at that
        // path must be gone after the failure.
        assertFalse(progress.outputPath.isEmpty() || new File(progress.outputPath).exists());
    }

    /** The player: ExoPlayer made for the given video, attached to the PlayerView, released with the view. */
    @Test
    public void playerPlaysTheGivenVideo() throws Exception {
        video("trip.mp4", 64 * 1024);
        // "_data" is the file path column of the first video added; the player activity is given
        // this plain path rather than a content Uri.
        String path = media.rows.get(0).getAsString("_data");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(context, VideoPlayerActivity.class).putExtra("uriVideo", path)).setup();
        ShadowLooper.idleMainLooper();
        PlayerView view = controller.get().findViewById(R.id.playerView);
        Player player = view.getPlayer();
        // The current media item must be built from that path, and playWhenReady shows playback
        // starts without a tap.
        assertEquals(Uri.parse(path), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
        // Waiting for the duration the test expects shows the file has been read; the track checks
        // after it depend on that.
        waitFor("the video to be read", 10000, () -> player.getDuration() == 1000);
        assertNull(player.getPlayerError());
        assertEquals(16, player.getCurrentTrackGroups().get(0).getFormat(0).width);
        // Destroying the activity must detach the player from the PlayerView.
        controller.pause().stop().destroy();
        assertNull(view.getPlayer());
    }
}
