/*
 * Serves the "media" authority in Robolectric from a list of ContentValues, where a row's id is
 * its 1-based position in the list. Tests add finished MP4 files with add; the app can create
 * entries with insert, fill them through openFile and change them with update, all reaching their
 * row through row. The MP4 bytes are built in memory from nested boxes: box wraps parts in a
 * size-and-type header, ints writes big-endian words, and mp4 joins an ftyp, a moov pointing at
 * its frame, an mdat and a free box that pads to the asked size.
 */
package id.lanmevia.vpnplus;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's part for the video screens: its media provider ("media") as far as they use it (video
 * rows with _data, _size, _display_name; an insert gets its file at external storage/relative_path/
 * _display_name, as MediaStore does), and real MP4 files on storage.
 */
public class PhoneVideos extends ContentProvider {
    /**
     * Rows are never removed (delete always returns 0), so a row's index stays fixed and id n
     * always maps to rows.get(n - 1).
     */
    final List<ContentValues> rows = new ArrayList<>();
    /** A video was written through the provider on the main thread (an app that freezes while it copies). */
    boolean writtenOnMainThread;

    static PhoneVideos install() {
        return Robolectric.setupContentProvider(PhoneVideos.class, "media");
    }

    /** A video of this many bytes in Movies (a real MP4; 0 bytes: an empty file), registered as the platform does. */
    Uri add(String name, int bytes) throws IOException {
        // Files go in the Movies folder of external storage; the folder is created first if
        // missing.
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A size of 0 leaves an empty file; a positive size below the fixed head plus 8 bytes
            // makes mp4 throw on a negative array size.
            if (bytes > 0) out.write(mp4(bytes));
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("_data", file.getPath());
        rows.add(values);
        // The id is the row count after adding, so the third video added gets id 3.
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override public boolean onCreate() { return true; }
    /**
     * Every Uri, item or not, is reported as video/mp4.
     */
    @Override public String getType(Uri uri) { return "video/mp4"; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }

    ContentValues row(Uri uri) {
        // An id outside 1 to rows.size() throws IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A non-numeric last segment, as on a collection or thumbnail Uri, gets null instead of a
        // cursor.
        if (!uri.getLastPathSegment().matches("\\d+")) return null; // no thumbnails
        ContentValues row = row(uri);
        // The projection must be given; a null projection throws on its length below.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // _size is measured from the file at query time, so bytes written through openFile
            // after insert are counted; a column absent from the row yields null.
            values[i] = projection[i].equals("_size") ? new File(row.getAsString("_data")).length() : row.get(projection[i]);
        }
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For relative_path "Movies/Clips" and _display_name "a.mp4" the path is
        // Movies/Clips/a.mp4 under external storage; only the folder is made here, and the file
        // appears on the first write through openFile.
        File file = new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path") + "/" + values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        // _data is added before the row is stored, so later query and openFile calls find the
        // file's path.
        values.put("_data", file.getPath());
        rows.add(new ContentValues(values));
        // The id is appended to the Uri passed in, not to a fixed collection Uri.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] a) {
        // The selection is ignored: the values are merged into the Uri's row and 1 is always
        // reported.
        row(uri).putAll(values);
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The |= keeps the flag true once any write-mode open has run on the main thread;
        // read-only opens never set it.
        writtenOnMainThread |= mode.contains("w") && Looper.myLooper() == Looper.getMainLooper();
        // parseMode turns a mode string such as "w" or "rw" into the open flags for the row's
        // file.
        return ParcelFileDescriptor.open(new File(row(uri).getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
    }

    static byte[] box(String type, byte[]... parts) {
        // The header takes 8 bytes, a 4-byte size then the 4-byte type, and the size counts
        // itself: box("url ", ints(1)) is 12 bytes and starts with the int 12.
        int size = 8;
        for (byte[] part : parts) size += part.length;
        // The type is expected to be four ASCII characters; the buffer is sized for exactly that,
        // and ByteBuffer writes the size big-endian.
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : parts) box.put(part);
        return box.array();
    }

    static byte[] ints(int... values) {
        // Each value takes 4 bytes, written big-endian.
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    static final byte[] MATRIX = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
    /**
     * FTYP is 24 bytes: the 8-byte header plus parts of 4, 4 and 8 bytes, a length that mp4 uses
     * to place the frame.
     */
    static final byte[] FTYP = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isomavc1".getBytes(StandardCharsets.US_ASCII));

    /** moov of a one-second 16x16 H.264 video with one 8-byte frame at the given file offset. */
    static byte[] moov(int frameOffset) {
        byte[] avcC = {1, 0x42, (byte) 0xC0, 0x0A, (byte) 0xFF, (byte) 0xE1, 0, 6, 0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xF4, (byte) 0xF2, 1, 0, 4, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        byte[] avc1 = box("avc1", ints(0, 1, 0, 0, 0, 0, 16 << 16 | 16, 0x480000, 0x480000, 0), new byte[]{0, 1}, new byte[32], new byte[]{0, 0x18, -1, -1}, box("avcC", avcC));
        // frameOffset fills one fixed 4-byte word in stco, so moov has the same length for every
        // offset, which mp4 depends on.
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, 1, 1000)), box("stsc", ints(0, 1, 1, 1, 1)),
                box("stsz", ints(0, 0, 1, 8)), box("stco", ints(0, 1, frameOffset)));
        byte[] minf = box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 1000, 1000, 0x55c40000)), box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), ints(0, 0, 0), new byte[1]), minf);
        byte[] trak = box("trak", box("tkhd", ints(3, 0, 0, 1, 0, 1000, 0, 0, 0, 0), MATRIX, ints(16 << 16, 16 << 16)), mdia);
        return box("moov", box("mvhd", ints(0, 0, 0, 1000, 1000, 0x10000, 0x1000000, 0, 0), MATRIX, new byte[24], ints(2)), trak);
    }

    /** That video as an MP4 file of the given size (padded with a free box). */
    static byte[] mp4(int size) {
        // The frame offset is where mdat's payload starts: after FTYP, after moov (as long as
        // moov(0)) and after mdat's own 8-byte header; that payload is 8 bytes, the int 4 followed
        // by four bytes.
        byte[] head = concat(FTYP, moov(FTYP.length + moov(0).length + 8), box("mdat", ints(4), new byte[]{0x65, (byte) 0x88, (byte) 0x84, 0}));
        // The free box's own header takes 8 bytes, so a size of exactly head.length + 8 gives an
        // empty free box and a file of exactly the asked size.
        return concat(head, box("free", new byte[size - head.length - 8]));
    }

    static byte[] concat(byte[]... parts) {
        // The buffer is sized to the sum of all part lengths, then the parts are copied in the
        // order given.
        ByteBuffer all = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(p -> p.length).sum());
        for (byte[] part : parts) all.put(part);
        return all.array();
    }
}
