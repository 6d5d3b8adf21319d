// Stand-in for com.zhihu.matisse.internal.entity.Item (Matisse, not served): one picked media item as a
// Filter sees it.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;
    public final String mimeType;
    /** Size in bytes, or -1 when unknown. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }
}
