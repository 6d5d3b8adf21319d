// Stand-in for Matisse's picker screen: its album collection, album spinner and album choice.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ListPopupWindow;

import com.zhihu.matisse.internal.entity.Album;

public class MatisseActivity extends Activity {
    public final AlbumCollection mAlbumCollection = new AlbumCollection();
    public final AlbumsSpinner mAlbumsSpinner = new AlbumsSpinner();
    public Album selected;

    public void onAlbumSelected(Album album) {
        selected = album;
    }

    public static class AlbumCollection {
        public int currentSelection;
    }

    public static class AlbumsSpinner {
        public ListPopupWindow mListPopupWindow;
        public int selection = -1;

        public void onItemSelected(Context context, int position) {
            selection = position;
        }
    }
}
