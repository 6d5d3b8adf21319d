/*
 * Base pager holder for one non-null page view, plus the attached flag and page position an
 * adapter updates.
 */
package app.viewpager;

import android.view.View;

public abstract class ItemViewHolder {

    public final View itemView;

    public boolean attached;

    public int position;

    public ItemViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView should not be null");
        }
        this.itemView = itemView;
    }
}
