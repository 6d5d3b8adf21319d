/*
 * Shows one notification in full, rebuilt from the JSON extra "NOTIFICATION" that
 * NotificationActivity writes. onCreate parses that extra into the notification field and fills
 * title, caption and date through NotificationUtils. It wires the back and action buttons to
 * DetailClickListener and loads an optional image with Glide. It colors the background and status
 * bar from the VPN state, read once at creation. Views are fetched through findCachedView, which
 * memoizes lookups in viewCache.
 */
package id.lanmevia.vpnplus.ui.notification;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.blinkt.openvpn.core.VpnStatus;

import util.NotificationUtils;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import base.BaseActivity;

import model.NotificationItem;

import app.notification.ui.DetailClickListener;

import androidx.core.content.ContextCompat;

public final class DetailNotificationActivity extends BaseActivity {
    /**
     * Filled by findCachedView and never emptied, so a cached view is reused for the activity's
     * whole life.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public NotificationItem notification;

    /**
     * Returns the view for viewId from viewCache, or looks it up through the AppCompat delegate
     * and caches it; a null result is not cached, so a missing id is searched again on every call.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = this.getDelegate().findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail_notification);
        // Holds a NotificationItem serialized with Gson, as put by
        // NotificationActivity.onNotificationClick.
        String dataJson = this.getIntent().getStringExtra("NOTIFICATION");

        // A parse failure is caught and notification keeps its previous value, which is null on a
        // first creation.
        try {
            Object parsed = new Gson().fromJson(dataJson, NotificationItem.class);
            this.notification = (NotificationItem) parsed;
        } catch (Throwable e) {
            String message = "error parsing json " + e.getMessage();
        }

        ((TextView) this.findCachedView(R.id.tv_title)).setText(this.getNotification().title);
        TextView captionView = (TextView) this.findCachedView(R.id.tv_caption);
        String caption = this.getNotification().caption;
        // A null caption clears the text instead of being formatted.
        captionView.setText(caption == null ? null : NotificationUtils.formatCaption(caption));

        TextView dateView = (TextView) this.findCachedView(R.id.tv_date);
        String date = this.getNotification().date;
        // date holds a number as text and is parsed with Long.parseLong before formatting, so "42"
        // becomes 42L; non-numeric text throws NumberFormatException here.
        dateView.setText(date != null ? NotificationUtils.formatDate(Long.parseLong(date), this) : null);

        ((ImageView) this.findCachedView(R.id.btn_back)).setOnClickListener(new DetailClickListener(this, 0));
        String actionUrl = this.getNotification().url;
        // The action button is wired only when url is non-empty; a null or empty url hides it with
        // GONE so it takes no space.
        if (actionUrl != null && actionUrl.length() != 0) {
            ((AppCompatButton) this.findCachedView(R.id.btn_action)).setOnClickListener(new DetailClickListener(this, 1));
        } else {
            ((AppCompatButton) this.findCachedView(R.id.btn_action)).setVisibility(View.GONE);
        }

        // An image is shown only for a non-empty imageUrl; otherwise iv_content is set to GONE.
        boolean hasImage;
        String imageUrl = this.getNotification().imageUrl;
        if (imageUrl != null && imageUrl.length() != 0) {
            hasImage = true;
        } else {
            hasImage = false;
        }

        if (hasImage) {
            // RoundedCorners rounds the loaded bitmap with a 4-pixel corner radius when Glide
            // transforms it.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.transform(new RoundedCorners(4));
            RequestManager requestManager = Glide.with(this);
            // Glide.with(this) ties the request to this activity's lifecycle and loads
            // asynchronously, so the view is made visible before the image arrives.
            requestManager.asDrawable()
                    .load(this.getNotification().imageUrl)
                    .apply(options)
                    .into((ImageView) this.findCachedView(R.id.iv_content));
            ((ImageView) this.findCachedView(R.id.iv_content)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) this.findCachedView(R.id.iv_content)).setVisibility(View.GONE);
        }

        ScrollView layout;
        int colorRes;
        // The colorRes chosen here colors both the background and the status bar, which keeps the
        // two in step. When VpnStatus.isVPNActive() is true the VPN-on color is used.
        if (VpnStatus.isVPNActive()) {
            layout = (ScrollView) this.findCachedView(R.id.layout_detail_notification);
            colorRes = R.color.colorPrimaryVpnOn;
        } else {
            layout = (ScrollView) this.findCachedView(R.id.layout_detail_notification);
            colorRes = R.color.colorPrimaryVpnOff;
        }
        // The same colorRes is used as a drawable for the background here and as a color for the
        // status bar below.
        layout.setBackground(ContextCompat.getDrawable(this, colorRes));

        // Draw the status bar background in the VPN state color.
        Window window = this.getWindow();
        // FLAG_TRANSLUCENT_STATUS must be cleared, or the status bar color is not
        // applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor has no effect without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Returns null until a parse in onCreate has succeeded.
     */
    public final NotificationItem getNotification() {
        return this.notification;
    }
}
