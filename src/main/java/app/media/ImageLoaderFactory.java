package app.media;

import android.content.Context;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public final class ImageLoaderFactory extends Filter {

    /**
     * Always returns null, so callers receive no dialog from this factory.
     */
    @Override
    public IncapableCause filter(Context context, Item args) {
        return null;
    }
}
