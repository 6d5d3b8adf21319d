/*
 * Answers MediaStore image queries in Robolectric from an in-memory list of rows, each an Object[]
 * in COLUMNS order. Tests register files with add, or call scanned once the app has handed paths
 * to the media scanner. query, getType and delete all choose rows through match, which reads a
 * numeric last Uri segment as an _id and a "column = ?" selection as an equality test on that
 * column. Ids start at 1, only grow and are never reused, so the old Uri of a deleted or rescanned
 * file matches nothing.
 */
package id.lanmevia.imageapp.ui.image;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's part (Robolectric has no media provider): MediaStore's image rows (_id, _data,
 * _display_name, mime_type, _size) for real files that a test put on the storage, answered as the
 * platform does: all rows, one row by its item Uri, rows matching "column = ?", and deletes.
 */
public class PhoneMediaStore extends ContentProvider {
    /**
     * Positions in this list are the indexes into each row array; match and query turn column
     * names into indexes with indexOf, so a name missing from the list gives -1.
     */
    private static final List<String> COLUMNS = Arrays.asList("_id", "_data", "_display_name", "mime_type", "_size");
    private final List<Object[]> rows = new ArrayList<>();
    private long nextId = 1;

    public static PhoneMediaStore install() {
        return Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Indexes a file as the media scanner would; returns its content Uri. */
    public Uri add(File file) {
        long id = nextId++;
        // The MIME type comes from the name alone and the check is case-sensitive: "a.png" gives
        // image/png, while "a.PNG" or "a.webp" fall back to image/jpeg.
        String mime = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
        // _size is the file length at the moment of adding; later writes to the file leave the row
        // unchanged.
        rows.add(new Object[]{id, file.getAbsolutePath(), file.getName(), mime, file.length()});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /** What the platform's media scanner does with the paths the app handed it: index new files, drop gone ones. */
    public void scanned() {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            // Removing any row with this _data first keeps one row per path; a file still present
            // is then added again under a new id, so its earlier Uri stops matching.
            rows.removeAll(match(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path}));
            if (new File(path).isFile()) add(new File(path));
        }
    }

    private List<Object[]> match(Uri uri, String selection, String[] args) {
        List<Object[]> found = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (Object[] row : rows) {
            // A collection Uri such as EXTERNAL_CONTENT_URI ends in a non-numeric segment, so
            // every row passes; an item Uri ending in "7" passes only the row whose _id is 7.
            boolean byId = last == null || !last.matches("\\d+") || String.valueOf(row[0]).equals(last);
            // Only the text before the first "=" is taken as the column and only args[0] is
            // compared; a column outside COLUMNS gives -1 and filters nothing.
            int column = selection == null ? -1 : COLUMNS.indexOf(selection.split("=")[0].trim());
            // Values are compared as strings, so a _size of 1234 matches the argument "1234".
            if (byId && (column < 0 || String.valueOf(row[column]).equals(args[0]))) found.add(row);
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A null projection returns all five columns; a requested name not in COLUMNS makes
        // indexOf return -1 and the row lookup below throws.
        String[] names = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : match(uri, selection, args)) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) values[i] = row[COLUMNS.indexOf(names[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<Object[]> found = match(uri, null, null);
        // A type comes back only when exactly one row matches, which also holds for a collection
        // Uri while the store has a single row.
        return found.size() == 1 ? (String) found.get(0)[3] : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<Object[]> found = match(uri, selection, args);
        rows.removeAll(found);
        // The count is of rows actually removed, so 0 when nothing matched.
        return found.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
