// Stand-in for com.zhihu.matisse.SelectionCreator (Matisse, not served): the picker's settings, then
// forResult, which opens the system picker for the chosen image types (ACTION_GET_CONTENT, or
// ACTION_OPEN_DOCUMENT where nothing answers that), with EXTRA_ALLOW_MULTIPLE when more than one item may
// be chosen. The result comes back to the fragment's onActivityResult with the given request code.
// Theme, counting, capture, orientation, thumbnail scale, image engine and original-size settings belong to
// Matisse's own screens; the system picker has no use for them, so they are only kept.
package com.zhihu.matisse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    final Set<MimeType> mimeTypes;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    int themeId;
    boolean countable;
    boolean showSingleMediaType;
    boolean capture;
    int orientation;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    boolean originalEnable;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        filters.add(filter);
        return this;
    }

    /** Opens the picker; its answer reaches the fragment's onActivityResult(requestCode, ...). */
    public void forResult(int requestCode) {
        Fragment fragment = matisse.getFragment();
        if (fragment == null) {
            return;
        }
        Matisse.lastSelection = this;
        try {
            fragment.startActivityForResult(pickerIntent(Intent.ACTION_GET_CONTENT), requestCode);
        } catch (ActivityNotFoundException e) {
            try {
                fragment.startActivityForResult(pickerIntent(Intent.ACTION_OPEN_DOCUMENT), requestCode);
            } catch (ActivityNotFoundException e2) {
                Log.e("Matisse", "No picker for images on this device", e2);
            }
        }
    }

    private Intent pickerIntent(String action) {
        List<String> typeNames = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            typeNames.add(type.getMimeTypeName());
            if (type == MimeType.BMP) {
                typeNames.add("image/bmp");
            }
        }
        String[] names = typeNames.toArray(new String[0]);
        Intent intent = new Intent(action);
        intent.setType(names.length == 1 ? names[0] : "image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        return intent;
    }
}
