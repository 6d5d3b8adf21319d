package app.factory;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Subclasses decide which CompressDialog to build for the given context and arguments.
 */
public abstract class FragmentFactory {
    public abstract IncapableCause createFragment(Context context, Item args);
}
