/*
 * Lists the app's notifications and switches its look with the VPN state. onCreate observes
 * NotificationViewModel.state, and onChanged turns each value into a diffed RecyclerView update or
 * an empty-state image; LoadNotificationsCoroutine then runs in the view model's scope to fill
 * that state. Two local broadcast receivers for ACTION_VPN_ON and ACTION_VPN_OFF call
 * applyVpnOnTheme or applyVpnOffTheme, which repaint the background and status bar and record the
 * state in vpnOn. Tapping an item sends it as JSON to DetailNotificationActivity. The view model
 * and the LocalBroadcastManager are created lazily, and both receivers are unregistered in
 * onDestroy.
 */
package id.lanmevia.vpnplus.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import de.blinkt.openvpn.core.VpnStatus;

import androidx.lifecycle.ViewModelKt;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;

import app.notification.ui.LoadNotificationsCoroutine;
import app.notification.ui.NotificationVpnOffAction;
import app.notification.ui.NotificationAdapter;
import app.notification.ui.NotificationVpnOnAction;
import app.notification.ui.UiState;

import app.compress.ui.ClickHandler;

import listener.OnItemClickedListener;

import model.NotificationItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import id.lanmevia.vpnplus.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import base.BaseActivity;

public final class NotificationActivity extends BaseActivity implements Observer, OnItemClickedListener {
    /**
     * Both receivers are created in the constructor and get their broadcasts on the main thread
     * through LocalBroadcastManager; they hold this activity until onDestroy unregisters them.
     */
    public final BroadcastReceiver vpnOnReceiver;
    public final BroadcastReceiver vpnOffReceiver;
    /**
     * onChanged reads this without a null check; it is set later in onCreate than the observe
     * call, which works because LiveData delivers only once the activity is at least started.
     */
    public NotificationAdapter notificationAdapter;
    /**
     * Yields NotificationViewModel through NotificationViewModelInitializer on the first
     * getValue().
     */
    public final Lazy viewModelDelegate;
    /**
     * Set only when a theme method's steps finish without an exception, and false until then;
     * onCreate reads it to pick the empty-state icon.
     */
    public boolean vpnOn;
    /**
     * Filled by findCachedView and never emptied.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Creates the LocalBroadcastManager on first use through getBroadcastManager.
     */
    public final Lazy broadcastManagerDelegate;

    /**
     * Runs when vpnOnReceiver gets ACTION_VPN_ON; any exception, such as a missing layout view, is
     * swallowed, and vpnOn then keeps its old value because it is assigned last.
     */
    public static final void applyVpnOnTheme(NotificationActivity activity) {
        try {
            ConstraintLayout layout = (ConstraintLayout) activity.findCachedView(R.id.layout_notification);
            layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_primary_gradient_vpn_on));
            // Draw the status bar background in the VPN state color.
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryVpnOn));
            activity.vpnOn = true;
        } catch (Exception e) {
            // Theme changes are best effort.
        }
    }

    /**
     * Mirrors applyVpnOnTheme with the VPN-off gradient and color, ending with vpnOn = false; it
     * runs for ACTION_VPN_OFF.
     */
    public static final void applyVpnOffTheme(NotificationActivity activity) {
        try {
            ConstraintLayout layout = (ConstraintLayout) activity.findCachedView(R.id.layout_notification);
            layout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_primary_gradient_vpn_off));
            // Draw the status bar background in the VPN state color.
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryVpnOff));
            activity.vpnOn = false;
        } catch (Exception e) {
            // Theme changes are best effort.
        }
    }

    @Override
    public void onChanged(Object value) {
        // Only ListState and IdleState change the screen; LoadingState and ErrorState leave it as
        // it is.
        UiState state = (UiState) value;
        if (state instanceof UiState.ListState) {
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) this.findCachedView(R.id.animation_empty_notif)).setVisibility(View.INVISIBLE);
            // The items are copied into a new ArrayList, so later changes to the state's list do
            // not reach the adapter.
            ArrayList<NotificationItem> listData = new ArrayList<>(((UiState.ListState) state).listData);
            NotificationAdapter adapter = this.notificationAdapter;
            // Animate the change from the adapter's current items to the new ones.
            DiffUtil.DiffResult diffResult =
                    DiffUtil.calculateDiff(new NotificationAdapter.NotificationDiffCallback(adapter.filteredList, listData));
            // The diff was computed against the old filteredList first; both fields then point at
            // the new list, so the adapter reads the new items when the updates are dispatched.
            adapter.listData = adapter.filteredList = listData;
            diffResult.dispatchUpdatesTo(adapter);
        } else if (!(state instanceof UiState.LoadingState) && !(state instanceof UiState.ErrorState)
                && state instanceof UiState.IdleState) {
            ((RecyclerView) this.findCachedView(R.id.recycler_view)).setVisibility(View.INVISIBLE);
            ((AppCompatImageView) this.findCachedView(R.id.animation_empty_notif)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same memoized lookup as in DetailNotificationActivity; null results are not cached.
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
    public void onBackPressed() {
        // The dispatcher runs the default back handling, which finishes the activity when no
        // callback intercepts it; the slide animation is set afterwards so it applies to that
        // exit.
        this.getOnBackPressedDispatcher().onBackPressed();
        this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notification);
        ((NotificationViewModel) this.viewModelDelegate.getValue()).state.observe(this, this);
        NotificationViewModel viewModel = (NotificationViewModel) this.viewModelDelegate.getValue();
        // Running in viewModelScope cancels the load when the view model is cleared, not when the
        // activity is only recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadNotificationsCoroutine(viewModel));
        // This first call to getBroadcastManager runs BroadcastManagerInitializer, which registers
        // the same two receivers itself.
        this.getBroadcastManager().registerReceiver(this.vpnOnReceiver, new IntentFilter("ACTION_VPN_ON"));
        this.getBroadcastManager().registerReceiver(this.vpnOffReceiver, new IntentFilter("ACTION_VPN_OFF"));
        this.notificationAdapter = new NotificationAdapter(this);
        ((RecyclerView) this.findCachedView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        recyclerView.setAdapter(this.notificationAdapter);
        ((ImageView) this.findCachedView(R.id.btn_back)).setOnClickListener(new ClickHandler(this));
        NotificationVpnOnAction vpnOnAction = new NotificationVpnOnAction(this);
        NotificationVpnOffAction vpnOffAction = new NotificationVpnOffAction(this);
        // This sets the initial theme without waiting for a broadcast. When VpnStatus.isVPNActive() is true the
        // VPN-on action runs.
        if (VpnStatus.isVPNActive()) {
            vpnOnAction.invoke();
        } else {
            vpnOffAction.invoke();
        }

        Drawable icon;
        // The empty-state icon follows vpnOn as it stands after the start-up action; a field never
        // set stays false and gives the off icon.
        if (this.vpnOn) {
            icon = this.getDrawable(R.drawable.ic_notification_on);
            ((AppCompatImageView) ((ConstraintLayout) this.findCachedView(R.id.layout_notification))
                    .findViewById(R.id.animation_empty_notif)).setImageDrawable(icon);
        } else {
            icon = this.getDrawable(R.drawable.ic_notification_off);
            ((AppCompatImageView) this.findCachedView(R.id.animation_empty_notif)).setImageDrawable(icon);
        }

    }

    /**
     * Runs before onCreate, so the delegates here only capture this and create nothing until first
     * use.
     */
    public NotificationActivity() {
        NotificationActivityOwnerFactory ownerFactory = new NotificationActivityOwnerFactory(this);
        // LazyThreadSafetyMode.NONE skips locking, so the view model must first be requested from
        // only one thread.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new NotificationViewModelInitializer(this, null, null, ownerFactory, null));

        // Creates the broadcast manager with both VPN state receivers registered.
        final class BroadcastManagerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(NotificationActivity.this);
                NotificationActivity activity = NotificationActivity.this;
                // invoke runs at the first getBroadcastManager call, after the constructor has
                // finished, so both receiver fields are already assigned even though they are set
                // after this lazy is created.
                manager.registerReceiver(activity.vpnOnReceiver, new IntentFilter("ACTION_VPN_ON"));
                manager.registerReceiver(activity.vpnOffReceiver, new IntentFilter("ACTION_VPN_OFF"));
                return manager;
            }

            BroadcastManagerInitializer() {
                super(0);
            }
        }
        // The default lazy mode synchronizes the first creation.
        this.broadcastManagerDelegate = LazyKt.lazy(new BroadcastManagerInitializer());
        this.vpnOnReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NotificationActivity.applyVpnOnTheme(NotificationActivity.this);
            }
        };
        this.vpnOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NotificationActivity.applyVpnOffTheme(NotificationActivity.this);
            }
        };
    }

    /**
     * Returns the same manager on every call once it is created.
     */
    public final LocalBroadcastManager getBroadcastManager() {
        return (LocalBroadcastManager) this.broadcastManagerDelegate.getValue();
    }

    @Override
    public void onNotificationClick(NotificationItem data) {
        // Serialized with Gson under the key NOTIFICATION, which DetailNotificationActivity parses
        // back into a NotificationItem.
        String json = new Gson().toJson(data);
        Intent intent = new Intent(this, DetailNotificationActivity.class);
        intent.putExtra("NOTIFICATION", json);
        this.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager holds its receivers until they are unregistered, so this stops
        // broadcasts reaching the destroyed activity.
        this.getBroadcastManager().unregisterReceiver(this.vpnOnReceiver);
        this.getBroadcastManager().unregisterReceiver(this.vpnOffReceiver);
    }
}
