package id.lanmevia.imageapp.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.dialog.GalleryInfoDialog;
import app.image.ImageCompressor;
import app.result.ResultAdapter;
import compress.model.CompressionBatch;
import file.FileRenamer;
import app.gallery.compress.CompressImageFragment;
import id.lanmevia.imageapp.ui.process.ProcessActivity;
import id.lanmevia.imageapp.ui.result.ResultActivity;
import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;

/** The image tab's counts and the compression of chosen images, with real files on the device storage. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTabTest extends AppTest {
    /**
     * Made anew before each test; add takes a file and returns the content URI that a pick hands
     * back.
     */
    private PhoneMediaStore media;
    private File camera;
    /**
     * Controller of the last opened tab, kept so a test can pause and resume it.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void phone() {
        media = PhoneMediaStore.install();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    /** A photo as a camera writes it: noisy, at full quality, indexed by the media provider. */
    private File photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        // The seed comes from the name, so a given name always gives the same pixels.
        Random random = new Random(name.hashCode());
        // Every pixel is opaque with a random 24-bit colour, so at quality 100 the file starts
        // large.
        for (int y = 0; y < 800; y++) for (int x = 0; x < 1000; x++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
        File file = new File(camera, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The file is only written here; a test passes it to media.add itself to get its URI.
        return file;
    }

    private void grantStorage() {
        // Only the permission test leaves this out, because it must see the tab ask.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private android.app.Application getApplication() {
        return (android.app.Application) context;
    }

    /** The image tab as the app shows it. */
    private AppCompatActivity openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CompressImageFragment()).commitNow();
        return host.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitForCounts(Activity tab, String compressed, String notCompressed) {
        // The counts fill in after a scan, so this waits until both read exactly these strings.
        waitFor("counts " + compressed + "/" + notCompressed, 20000, () ->
                text(tab, R.id.tv_count_compressed).equals(compressed) && text(tab, R.id.tv_count_not_compressed).equals(notCompressed));
    }

    @Test
    public void tabCountsMarkedJpegsAndListedPngsAsCompressed() throws IOException {
        File marked = photo("marked.jpg");
        ExifInterface exif = new ExifInterface(marked.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "lanmevia");
        exif.saveAttributes();
        // This PNG counts as compressed only through list_path, a JSON array of absolute paths in
        // app_session; plain.jpg and fresh.png carry neither mark.
        File listed = photo("listed.png");
        File plain = photo("plain.jpg");
        File fresh = photo("fresh.png");
        for (File f : new File[]{marked, listed, plain, fresh}) media.add(f);
        // commit writes synchronously, so the list is stored before the tab opens.
        context.getSharedPreferences("app_session", Context.MODE_PRIVATE).edit()
                .putString("list_path", "[\"" + listed.getAbsolutePath() + "\"]").commit();
        grantStorage();

        Activity tab = openTab();
        waitForCounts(tab, "2", "2");
        // Each group's bytes are summed and shown in MB of 1048576 bytes with two decimals; for
        // example, 3145728 bytes reads 3.00 MB saved.
        assertEquals(String.format("%.2f MB saved", (marked.length() + listed.length()) / 1048576.0), text(tab, R.id.tv_compressed));
        assertEquals(String.format("%.2f MB used", (plain.length() + fresh.length()) / 1048576.0), text(tab, R.id.tv_not_compressed));

        tab.findViewById(R.id.btn_open_gallery).performClick();
        Intent gallery = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
    }
    /** The system picker answers the tab's pick with these items. */
    private Activity pick(Activity tab, Uri... picked) {
        tab.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Earlier recorded starts are cleared, so the activity read below is the one this result
        // causes.
        shadowOf(getApplication()).clearNextStartedActivities();
        Intent answer = new Intent();
        // The first URI seeds the clip with an empty label and the rest become extra items, the
        // way a multi-select picker answers.
        ClipData clip = ClipData.newRawUri("", picked[0]);
        for (int i = 1; i < picked.length; i++) clip.addItem(new ClipData.Item(picked[i]));
        answer.setClipData(clip);
        shadowOf(tab).receiveResult(request.intent, Activity.RESULT_OK, answer);
        Intent next = shadowOf(tab).getNextStartedActivity();
        // The started ProcessActivity, built and running, or null when the tab started nothing.
        return next == null ? null : Robolectric.buildActivity(ProcessActivity.class, next).setup().get();
    }

    @Test
    public void pickedImagesAreCompressedAndTheSelectedOnesReplaceTheOriginals() throws IOException {
        File jpeg = photo("a.jpg"), png = photo("b.png"), kept = photo("c.jpg");
        long jpegBefore = jpeg.length(), pngBefore = png.length(), keptBefore = kept.length();
        // Indexed as a.jpg, c.jpg, b.png; this is the pick order, and the first result row is
        // a.jpg.
        Uri[] uris = {media.add(jpeg), media.add(kept), media.add(png)};
        grantStorage();
        Activity tab = openTab();
        waitForCounts(tab, "0", "3");

        Activity process = pick(tab, uris);
        // ProcessActivity compresses the picks and then starts the result screen, which can take a
        // while.
        waitFor("the result screen", 30000, () -> shadowOf(process).peekNextStartedActivity() != null);
        Intent next = shadowOf(process).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(process.isFinishing());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogResultDismiss).performClick();
        waitFor("the sizes", 10000, () -> text(result, R.id.tv_procentase).endsWith("%"));
        assertEquals("3", text(result, R.id.tv_total));
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("a.jpg", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_procentase)).getText().toString().endsWith(" %"));

        first.findViewById(R.id.image_view).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("Compressed", ((TextView) viewer.findViewById(R.id.tvDescription)).getText().toString());
        viewer.dismiss();

        // Row 1 is c.jpg; its check starts set and this click clears it, so c.jpg is the one kept
        // unchanged.
        list.getChildAt(1).findViewById(R.id.btn_check_result).performClick();
        // a row view recycled for another image shows that image's check, not its last one
        ResultAdapter adapter = (ResultAdapter) list.getAdapter();
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(list.getChildAt(1));
        // Position 0 is still checked, so its tag must be true in this holder.
        adapter.onBindViewHolder(recycled, 0);
        assertEquals(true, recycled.itemView.findViewById(R.id.btn_check_result).getTag());
        // Binding position 1 back must show the false state the click left.
        adapter.onBindViewHolder(recycled, 1);
        assertEquals(false, recycled.itemView.findViewById(R.id.btn_check_result).getTag());
        // Finish replaces each still-checked original with its compressed copy, then closes the
        // screen.
        result.findViewById(R.id.btn_finish).performClick();
        waitFor("the originals replaced", 10000, result::isFinishing);
        // a.jpg and b.png shrank in place, while c.jpg kept its size.
        assertTrue(jpeg.length() < jpegBefore && png.length() < pngBefore);
        assertEquals(keptBefore, kept.length());
        // The replaced JPEG gets the lanmevia mark and the replaced PNG's path joins list_path;
        // these are the two signs the tab counts as compressed.
        assertEquals("lanmevia", new ExifInterface(jpeg.getAbsolutePath()).getAttribute(ExifInterface.TAG_COPYRIGHT));
        assertTrue(context.getSharedPreferences("app_session", Context.MODE_PRIVATE).getString("list_path", "").contains(png.getAbsolutePath()));

        // The deselected image's compressed copy stays in Pictures/Minifoto (marked) beside its original.
        media.scanned();
        host.pause().resume();
        // 3 compressed (a.jpg, b.png and c.jpg's marked copy) and 1 not (c.jpg itself).
        waitForCounts(tab, "3", "1");
        assertTrue(host.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GalleryInfoDialog));
    }

    @Test
    public void aPngCompressedIntoItsOwnFolderIsReadBeforeItIsWritten() throws IOException {
        File png = photo("own.png");
        long before = png.length();
        // Source, output folder and output path are all the same file, so the PNG must be fully
        // read before the output overwrites it.
        String out = ImageCompressor.compressImage(context, png.getPath(), camera.getPath(), png.getPath(), new FileRenamer(context));
        // The result keeps the original path, still decodes as an image, and is smaller than
        // before.
        assertEquals(png.getPath(), out);
        assertNotNull(BitmapFactory.decodeFile(out));
        assertTrue(png.length() < before);
    }

    @Test
    public void theScanMergedAgainCountsEachPartsFilesOnce() {
        ArrayList<File> first = new ArrayList<>(Arrays.asList(new File("a.jpg")));
        CompressionBatch one = new CompressionBatch(1, 0, 1, 0, first);
        CompressionBatch other = new CompressionBatch(1, 0, 1, 0, new ArrayList<>(Arrays.asList(new File("b.jpg"))));
        // This merge's result is dropped; the second call must come out the same, so merging may
        // not add to the inputs' own lists.
        ImageViewModel.ResultMerger.INSTANCE.invoke(one, other, other, other);
        CompressionBatch merged = ImageViewModel.ResultMerger.INSTANCE.invoke(one, other, other, other);
        // One file from each of the four arguments gives 4.
        assertEquals(4, merged.files.size());
        assertEquals(1, first.size());
    }

    @Test
    public void aPickWithNoFileOnTheDeviceIsLeftOut() throws IOException {
        Uri photo = media.add(photo("a.jpg"));
        grantStorage();
        Activity tab = openTab();
        waitForCounts(tab, "0", "1");

        // A URI with no file on the device comes first, followed by the real photo.
        Activity process = pick(tab, Uri.parse("content://cloud.photos.provider/item/7"), photo);
        // Only the one usable image is counted as work.
        assertTrue(text(process, R.id.tvProcessCount).endsWith("of 1 images done"));
        waitFor("the result screen", 30000, () -> shadowOf(process).peekNextStartedActivity() != null);
    }

    @Test
    public void withoutStoragePermissionTheTabShowsTheEmptyState() throws IOException {
        // Without grantStorage, opening the tab starts Dexter's permission screen.
        media.add(photo("a.jpg"));
        Activity tab = openTab();
        Intent ask = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        // Built from the recorded intent so that its request can be answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // Every requested permission is answered as denied.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Runs pending main-thread work so that the tab reacts to the denial.
        shadowOf(Looper.getMainLooper()).idle();

        // The shimmer is hidden and the not-compressed block shows 0 instead of staying in the
        // loading state.
        assertEquals(View.GONE, tab.findViewById(R.id.shimmerStorageData).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutNotCompressedData).getVisibility());
        assertEquals("0", text(tab, R.id.tv_count_not_compressed));

        // Denied for good: the app offers the settings; granted there, the tab scans on return.
        shadowOf(getApplication()).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the dialog shown after the denial leads, once the looper is idle,
        // to this app's details settings, started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Granted while in settings; the tab must rescan even though the result comes back
        // RESULT_CANCELED with no data.
        grantStorage();
        shadowOf(tab).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitForCounts(tab, "0", "1");
    }
}
