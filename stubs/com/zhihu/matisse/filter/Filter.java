// Stand-in for com.zhihu.matisse.filter.Filter (Matisse, not served): decides per picked item whether it
// may be selected. The stand-in picker runs the filters when the result is read (Matisse.obtainResult).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {
    /** Returns null when the item is accepted, else the reason it is not. */
    public abstract IncapableCause filter(Context context, Item item);
}
