/*
 * A picker filter with no restrictions, for callers that must supply a Filter but want every item
 * to be selectable.
 */
package app.media;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public final class AcceptAllFilter extends Filter {

    /**
     * Always returns null, so the picker lets every item be selected.
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        return null;
    }
}
