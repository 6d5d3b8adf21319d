/*
 * An abstract hook with no shared state; each subclass decides one item at a time, and
 * AcceptAllFilter accepts every item.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

/**
 * Subclasses decide whether the picker may select the given item: null accepts it, else the cause.
 */
public abstract class Filter {
    public abstract IncapableCause filter(Context context, Item item);
}
