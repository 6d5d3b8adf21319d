// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (frescoimageviewer, not served on Maven Central;
// it needs Fresco and photodraweeview too). A plain full-screen Dialog: the images side by side in a
// horizontal RecyclerView that snaps page by page (loaded with Glide from the formatter's strings), the
// caller's overlay view on top, and the image-change listener told the shown position (the first one
// when the dialog opens, then at every page change). Back or onDismiss() closes it.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer<T> {
    private static final String TAG = ImageViewer.class.getSimpleName();

    private final Builder<T> builder;
    private Dialog dialog;
    private int currentPosition = -1;

    protected ImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    /** Shows the viewer; an empty image list shows nothing and logs a warning. */
    public void show() {
        if (builder.images.isEmpty()) {
            Log.w(TAG, "Images list cannot be empty! Viewer ignored.");
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        notifyPosition(0);
    }

    /** Closes the viewer. */
    public void onDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = builder.context;
        Dialog result = new Dialog(context, builder.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        final RecyclerView pager = new RecyclerView(context);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(new ImagesAdapter());
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        notifyPosition(position);
                    }
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View overlay = builder.overlayView;
        if (overlay != null) {
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlay);
            }
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        result.setContentView(root);
        if (result.getWindow() != null) {
            result.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return result;
    }

    private void notifyPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (builder.imageChangeListener != null) {
            builder.imageChangeListener.onImageChange(position);
        }
    }

    private String urlOf(int position) {
        T image = builder.images.get(position);
        return builder.formatter != null ? builder.formatter.format(image) : String.valueOf(image);
    }

    private final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView).load(urlOf(position)).into(imageView);
        }

        @Override
        public int getItemCount() {
            return builder.images.size();
        }
    }

    /** Turns an image of the list into the path or URL to show. */
    public interface Formatter<T> {
        String format(T t);
    }

    /** Told the position of the image shown. */
    public interface OnImageChangeListener {
        default void onImageChange(int position) {
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private Formatter<T> formatter;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;
        private boolean hideStatusBar = true;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = new ArrayList<>(images);
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            this.hideStatusBar = hide;
            return this;
        }

        public ImageViewer<T> build() {
            return new ImageViewer<>(this);
        }

        public ImageViewer<T> show() {
            ImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
