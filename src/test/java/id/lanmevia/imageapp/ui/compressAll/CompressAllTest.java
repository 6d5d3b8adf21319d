/*
 * Drives compress all end to end under Robolectric. MediaRows lists two generated images on
 * external storage, the image tab counts them, tapping the not-compressed count opens
 * CompressAllActivity, and the test runs CompressAllService itself from the intent that screen
 * sends. The tests cover a full run that rewrites both files in place, a cancel that leaves them
 * untouched, and a restart where the queued run must still be seen. Static state outlives each
 * test in the JVM, so setup resets it first.
 */
package id.lanmevia.imageapp.ui.compressAll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.constraints.trackers.Trackers;

import app.compress.ui.CompressAllProcess;
import app.compress.ui.CompressWorkUtil;
import app.gallery.compress.CompressImageFragment;
import compress.CompressNotification;
import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Compress all, from the image tab's not-compressed stats. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressAllTest extends AppTest {

    /** The phone's media provider: the MediaStore rows of the images on storage. */
    public static class MediaRows extends ContentProvider {
        /**
         * In-memory SQLite created with the provider in onCreate, so each setupContentProvider
         * call starts with an empty table.
         */
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored, so any MediaStore images URI reads the whole table, filtered
            // only by the selection.
            return db.query("images", projection, selection, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, db.insert("images", null, values)); }
        @Override public int delete(Uri uri, String selection, String[] args) { return db.delete("images", selection, args); }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return db.update("images", values, selection, args); }
        @Override public String getType(Uri uri) { return null; }
    }

    private File jpeg, png;
    /**
     * Set by tapCompressAll so that a test can send the same service a second command or check
     * that it stopped itself.
     */
    private ServiceController<CompressAllService> service;

    @Before
    public void phoneWithTwoImages() throws Exception {
        CompressWorkUtil.workId = null; // static state of the previous test's "process"
        CompressAllProcess.cancelled = false;
        CompressNotification.notificationManager = null;
        // Drops WorkManager's shared constraint trackers, so new ones are made and they see this
        // test's battery broadcast.
        Trackers.setInstance(null);
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // 1600 x 1200 at quality 95 leaves room for compression to shrink the file.
        jpeg = image(new File(camera, "IMG_1.jpg"), Bitmap.CompressFormat.JPEG, 1600, 1200);
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute("Copyright", "Camera owner"); // a camera's own mark is no compress mark
        exif.saveAttributes();
        png = image(new File(camera, "Screenshot_1.png"), Bitmap.CompressFormat.PNG, 1440, 2560);
        // Capacity 80 is set through BatteryManager; the sticky broadcast that WorkManager's
        // battery constraint reads is sent separately by batteryNotLow.
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File image(File file, Bitmap.CompressFormat format, int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        Random random = new Random(7);
        // Each row's grey level is its row index modulo 256, XORed in the low blue bits with noise
        // below 32 from a fixed seed. For example, row 3 with noise 5 gives 0xff030306. Because
        // the seed is fixed, the file is identical every run.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | (i / width % 256 * 0x010101) ^ random.nextInt(32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(format, 95, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private void batteryNotLow() {
        // A sticky ACTION_BATTERY_CHANGED at level 80 of 100 satisfies the battery-not-low
        // constraint; until it is sent, queued compress work keeps waiting.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The image tab, its stats loaded (compressed, not compressed). */
    private AppCompatActivity imageTab(String compressed, String notCompressed) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CompressImageFragment()).commitNow();
        // The stats fill in later, so this waits until both counts read exactly the expected
        // strings.
        waitFor("the stats", 10000, () -> notCompressed.equals(text(host, R.id.tv_count_not_compressed))
                && compressed.equals(text(host, R.id.tv_count_compressed)));
        return host;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the not-compressed count; the screen it opens starts the service, which runs the command. */
    private CompressAllActivity tapCompressAll(AppCompatActivity tab) {
        tab.findViewById(R.id.tv_count_not_compressed).performClick();
        // Robolectric only records started activities, so the screen is built here from the
        // recorded intent.
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals(CompressAllActivity.class.getName(), opened.getComponent().getClassName());
        CompressAllActivity screen = Robolectric.buildActivity(CompressAllActivity.class, opened).setup().get();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("StartWorker", start.getAction());
        // create followed by one startCommand with start id 1 runs the start request; a later
        // command reuses this controller.
        service = Robolectric.buildService(CompressAllService.class, start).create().startCommand(0, 1);
        return screen;
    }

    @Test
    public void compressAllCompressesEveryImageInPlaceAndTheTabCountsThemCompressed() throws Exception {
        long jpegSize = jpeg.length(), pngSize = png.length();
        // Sent before the tap, so the work can start as soon as it is queued.
        batteryNotLow();
        CompressAllActivity screen = tapCompressAll(imageTab("0", "2"));

        // The finish dialog appears under the tag CompressAllActivity only once both images are
        // actually compressed, hence the long wait.
        waitFor("the finish dialog", 60000, () -> screen.getSupportFragmentManager().findFragmentByTag("CompressAllActivity") != null);
        assertEquals("100%", text(screen, R.id.tvCompressAllPercentage));
        assertTrue(jpeg.length() < jpegSize && png.length() < pngSize);
        assertEquals("lanmevia", new ExifInterface(jpeg.getPath()).getAttribute("Copyright"));
        // Notification id 2 is read as the completion notice, and tapping it must open
        // MainActivity.
        Notification done = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals(context.getString(R.string.compress_complete), shadowOf(done).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
        waitFor("the service to stop", 5000, () -> shadowOf(service.get()).isStoppedBySelf());

        DialogFragment finish = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CompressAllActivity");
        finish.getDialog().findViewById(R.id.btnDialogBackToMain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A new tab recounts from storage and must now show both images compressed and none left.
        imageTab("2", "0");
    }

    @Test
    public void cancelStopsTheWorkAndLeavesTheImagesAsTheyWere() throws Exception {
        long jpegSize = jpeg.length();
        CompressAllActivity screen = tapCompressAll(imageTab("0", "2")); // waits for battery-not-low
        // Cancel asks for confirmation first; its dialog uses the same tag as the finish dialog.
        screen.findViewById(R.id.btnCancelCompressAll).performClick();
        waitFor("the cancel dialog", 5000, () -> screen.getSupportFragmentManager().findFragmentByTag("CompressAllActivity") != null);
        DialogFragment cancel = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CompressAllActivity");
        cancel.getDialog().findViewById(R.id.btnDialogAbortCompress).performClick();
        // Confirming abort sends StopWorker, which the test delivers to the same service as start
        // id 2.
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("StopWorker", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The battery turns not-low only after the cancel, so any work that survived would now run
        // and change the files.
        batteryNotLow();
        waitFor("the work to end", 5000, () -> compressAllWork().get(0).getState() == WorkInfo.State.CANCELLED);
        // Still exactly one request under the tag, so cancelling queued nothing new.
        assertEquals(1, compressAllWork().size());
        assertEquals(jpegSize, jpeg.length());
        assertEquals("Camera owner", new ExifInterface(jpeg.getPath()).getAttribute("Copyright"));
    }

    @Test
    public void aQueuedRunIsSeenRunningAfterARestartWhateverEntryIsListedLast() throws Exception {
        tapCompressAll(imageTab("0", "2")); // queued until the battery is not low
        // The app's queued run as a string, so that ids compare the way the loop below needs.
        String running = CompressWorkUtil.workId.toString();
        OneTimeWorkRequest earlier; // an earlier, cancelled run, listed after the queued one
        // Ids are random UUIDs, so each try has about even odds of sorting after the running id.
        // The one-day delay keeps the extra request from running before it is cancelled.
        do {
            earlier = new OneTimeWorkRequest.Builder(CompressAllWorker.class).addTag("LanmeviaCompressAllUtil")
                    .setInitialDelay(1, TimeUnit.DAYS).build();
        } while (earlier.getId().toString().compareTo(running) < 0);
        WorkManager.getInstance(context).enqueue(earlier);
        // Cancelled at once, so the tag now lists one queued run and one cancelled run.
        WorkManager.getInstance(context).cancelWorkById(earlier.getId());
        CompressWorkUtil.workId = null; // the app's process was restarted

        // With workId cleared, only the work listed under the tag can show that a run is queued,
        // and the entry listed last is the cancelled one.
        AppCompatActivity tab = imageTab("0", "2");
        // This tap must be refused with the already-running toast and must open no screen.
        tab.findViewById(R.id.tv_not_compressed).performClick();
        assertEquals(context.getString(R.string.compress_all_is_running), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
        Robolectric.buildActivity(CompressAllActivity.class).setup(); // reopened from the progress notification
        // The reopened screen must not start the service a second time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * All requests under the compress-all tag. get() waits on the future, and its checked
     * exceptions become a test failure.
     */
    private java.util.List<WorkInfo> compressAllWork() {
        try {
            return WorkManager.getInstance(context).getWorkInfosByTag("LanmeviaCompressAllUtil").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
