// Stand-in for Matisse's Album: the album a cursor row describes.
package entity;

import android.database.Cursor;

public class CursorItem {
    public final int position;

    public CursorItem(int position) {
        this.position = position;
    }

    public static CursorItem valueOf(Cursor cursor) {
        return new CursorItem(cursor.getPosition());
    }

    /** Readies the album for display (the capture entry's count). */
    public void prepare() {
    }
}
