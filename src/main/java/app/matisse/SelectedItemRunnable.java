/*
 * Restores the album selection in a MatisseActivity. It moves the cursor to the stored selection
 * index, syncs the spinner's popup and selection callback to it, builds an Album from that row,
 * increments its capture count and passes it to onAlbumSelected.
 */
package app.matisse;

import android.database.Cursor;

import com.zhihu.matisse.ui.MatisseActivity;

import com.zhihu.matisse.internal.entity.Album;

public class SelectedItemRunnable implements Runnable {
    public final MatisseActivity activity;
    public final Cursor cursor;

    public SelectedItemRunnable(MatisseActivity matisse, Cursor cursor) {
        this.activity = matisse;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // The cursor is moved to the current selection first, so Album.valueOf below gets the
        // cursor at that row.
        cursor.moveToPosition((activity.mAlbumCollection).currentSelection);
        activity.mAlbumsSpinner.mListPopupWindow.setSelection((activity.mAlbumCollection).currentSelection);
        // All three steps read the same currentSelection, so the popup, the spinner and the cursor
        // point at one row.
        activity.mAlbumsSpinner.onItemSelected(activity, (activity.mAlbumCollection).currentSelection);
        Album album = Album.valueOf(cursor);
        album.addCaptureCount();
        activity.onAlbumSelected(album);
    }
}
