package app.matisse;

import android.database.Cursor;

import com.zhihu.matisse.ui.MatisseActivity;

import entity.CursorItem;

public class SelectedItemRunnable implements Runnable {
    public final MatisseActivity activity;
    public final Cursor cursor;

    public SelectedItemRunnable(MatisseActivity matisse, Cursor cursor) {
        this.activity = matisse;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // The cursor is moved to the current selection first, so CursorItem.valueOf below gets the
        // cursor at that row.
        cursor.moveToPosition((activity.J).currentSelection);
        activity.M.popup.setSelection((activity.J).currentSelection);
        activity.M.select(activity, (activity.J).currentSelection);
        CursorItem item = CursorItem.valueOf(cursor);
        item.prepare();
        activity.Z(item);
    }
}
