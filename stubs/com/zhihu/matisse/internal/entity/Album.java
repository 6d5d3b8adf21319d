// Stand-in for com.zhihu.matisse.internal.entity.Album (Matisse, not served): the album a cursor row
// describes.
package com.zhihu.matisse.internal.entity;

import android.database.Cursor;

public class Album {
    public final int position;

    public Album(int position) {
        this.position = position;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getPosition());
    }

    /** Counts the capture entry in the album's items. */
    public void addCaptureCount() {
    }
}
