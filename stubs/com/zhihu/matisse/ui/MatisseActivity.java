// Stand-in for Matisse's picker screen: its album collection (J), album spinner (M) and album choice (Z).
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.ListPopupWindow;

import entity.CursorItem;

public class MatisseActivity extends Activity {
    public final Albums J = new Albums();
    public final AlbumsSpinner M = new AlbumsSpinner();
    public CursorItem selected;

    public void Z(CursorItem album) {
        selected = album;
    }

    public static class Albums {
        public int currentSelection;
    }

    public static class AlbumsSpinner {
        public ListPopupWindow popup;
        public int selection = -1;

        public void select(Context context, int position) {
            selection = position;
        }
    }
}
