/*
 * Shows the "more" screen: the user's subscription status, a greeting chosen by the hour, and
 * links to notifications, privacy, terms and feedback. The constructor only sets up lazy
 * dependencies and the two receivers; nothing here needs a context until onViewCreated.
 * onViewCreated creates the PrefManager, connects billing, wires the MoreClickListener instances,
 * sets the starting background from the VPN state, and registers receivers for "ACTION_VPN_ON" and
 * "ACTION_VPN_OFF". Those receivers keep the background in step with later changes. onResume
 * re-queries purchases, and BillingCallbacks turns billing results into the status text and the
 * stored "STATUS_USER" flag. onDestroy removes both receivers.
 */
package app.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

import prefs.PrefManager;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MoreFragment extends Fragment {
    /**
     * Views by id, filled by findViewCached and cleared in onDestroyView so later lookups search again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Remains null until onViewCreated; the privacy and terms clicks read it and throw if it was
     * never set.
     */
    public PrefManager prefManager;
    /**
     * Built on the first getBillingService call. Its factory calls requireContext, so that first
     * call must come while the fragment is attached; onViewCreated makes it.
     */
    public final kotlin.Lazy billingService;
    /**
     * Resolved on the first getBroadcastManager call, which is the registration in onViewCreated.
     */
    public final kotlin.Lazy broadcastManager;
    /**
     * Holds the Koin-resolved AppPreferences, which BillingCallbacks reads to save "STATUS_USER".
     */
    public final kotlin.Lazy userStatusStore;
    /**
     * Kept as fields so that onDestroy unregisters the same objects that onViewCreated registered.
     */
    public final BroadcastReceiver vpnOnReceiver;
    public final BroadcastReceiver vpnOffReceiver;

    /**
     * Sets layout_more's background to the VPN-on colour. A broadcast can arrive after
     * onDestroyView, when findViewCached returns null, or after detach, when requireContext
     * throws. The catch swallows either exception, so the call then does nothing.
     */
    public static final void applyVpnOnTheme(MoreFragment moreFragment) {
        try {
            ConstraintLayout layout = (ConstraintLayout) moreFragment.findViewCached(R.id.layout_more);
            Context context = moreFragment.requireContext();
            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.color.colorPrimaryVpnOn));
        } catch (Exception unused) {
        }
    }

    /**
     * Mirrors applyVpnOnTheme with the VPN-off colour, and errors are swallowed the same way.
     */
    public static final void applyVpnOffTheme(MoreFragment moreFragment) {
        try {
            ConstraintLayout layout = (ConstraintLayout) moreFragment.findViewCached(R.id.layout_more);
            Context context = moreFragment.requireContext();
            layout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.color.colorPrimaryVpnOff));
        } catch (Exception unused) {
        }
    }

    /**
     * Receivers stay registered from onDestroyView until here. Broadcasts in that window reach a
     * fragment with no view and are absorbed by the catch in the theme methods.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered here; onViewCreated registers them again.
        getBroadcastManager().unregisterReceiver(this.vpnOnReceiver);
        getBroadcastManager().unregisterReceiver(this.vpnOffReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, lookups would keep returning views from the destroyed hierarchy.
        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the slide animations for the activity transition under way as the fragment pauses,
        // such as one started by a link click.
        requireActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchases are queried on every resume, so the status can change after the user returns
        // from another screen.
        BillingClientService billingService = getBillingService();
        if (billingService != null) {
            billingService.queryPurchases();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Created before any click listener is attached, so the privacy and terms clicks find it
        // set.
        this.prefManager = new PrefManager(requireContext());
        BillingClientService billingService = getBillingService();
        if (billingService != null) {
            // This first read builds the service through BillingServiceFactory.
            billingService.connectBillingClient();
        }
        ((TextView) findViewCached(R.id.tv_status_user)).setOnClickListener(new MoreClickListener(this, 0));
        final VpnOnCallback vpnOnCallback = new VpnOnCallback(this);
        final VpnOffCallback vpnOffCallback = new VpnOffCallback(this);
        // The starting background comes from VpnStatus.isVPNActive(). The receivers only react to broadcasts sent
        // afterwards.
        if (VpnStatus.isVPNActive()) {
            vpnOnCallback.invoke();
        } else {
            vpnOffCallback.invoke();
        }
        ((TextView) findViewCached(R.id.tvNotification)).setOnClickListener(new MoreClickListener(this, 1));
        ((TextView) findViewCached(R.id.tvPrivacy)).setOnClickListener(new MoreClickListener(this, 2));
        ((TextView) findViewCached(R.id.tvToS)).setOnClickListener(new MoreClickListener(this, 3));
        ((TextView) findViewCached(R.id.tvFeedback)).setOnClickListener(new MoreClickListener(this, 4));
        // Registration follows the initial theme, so the receivers only handle changes broadcast
        // from here on.
        getBroadcastManager().registerReceiver(this.vpnOnReceiver, new IntentFilter("ACTION_VPN_ON"));
        getBroadcastManager().registerReceiver(this.vpnOffReceiver, new IntentFilter("ACTION_VPN_OFF"));
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR_OF_DAY ranges 0–23 in local time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The four ranges split the day. For example, hour 9 gives good morning, 15 gives good
        // afternoon, 20 gives good evening and 22 gives good night.
        if (hour >= 0 && hour < 12) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(getString(R.string.good_morning));
        } else if (hour >= 12 && hour < 16) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(getString(R.string.good_afternoon));
        } else if (hour >= 16 && hour < 21) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(getString(R.string.good_evening));
        } else if (hour < 21 || hour >= 24) {
        } else {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(getString(R.string.good_night));
        }
    }

    /**
     * Returns the cached view for an id, or else finds it under getView() and caches it. Returns
     * null when getView() is null or the id is not found, and a null result is never cached.
     */
    public View findViewCached(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Every dependency that needs a context is wrapped in a lazy value, because the fragment has
     * no context while it is being constructed.
     */
    public MoreFragment() {
        final AppPreferencesProvider appPreferencesProvider = new AppPreferencesProvider(this, null, null);
        // SYNCHRONIZED mode runs AppPreferencesProvider at most once, even if several threads read
        // the value at the same time.
        this.userStatusStore = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, appPreferencesProvider);
        // Builds the billing service from the application context rather than the fragment's own
        // context, and binds its callbacks to this fragment.
        final class BillingServiceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                Context applicationContext = MoreFragment.this.requireContext().getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
                MoreFragment moreFragment = MoreFragment.this;
                return new BillingClientService(applicationContext, new BillingCallbacks(moreFragment));
            }

            BillingServiceFactory() {
                super(0);
            }
        }
        // The single-argument lazy overload also uses synchronized initialisation.
        this.billingService = kotlin.LazyKt.lazy(new BillingServiceFactory());
        // This factory builds the manager only; onViewCreated registers both receivers and
        // onDestroy unregisters them.
        final class BroadcastManagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // LocalBroadcastManager.getInstance returns one manager per process, so it only
                // delivers broadcasts sent inside this app.
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(MoreFragment.this.requireContext());
                return manager;
            }

            BroadcastManagerFactory() {
                super(0);
            }
        }
        this.broadcastManager = kotlin.LazyKt.lazy(new BroadcastManagerFactory());
        // Neither receiver reads the intent; the filter it was registered with decides which theme
        // is applied.
        this.vpnOnReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                MoreFragment.applyVpnOnTheme(MoreFragment.this);
            }
        };
        this.vpnOffReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                MoreFragment.applyVpnOffTheme(MoreFragment.this);
            }
        };
    }

    /**
     * Reads the lazy value and so builds the service on the first call.
     */
    public final BillingClientService getBillingService() {
        return (BillingClientService) this.billingService.getValue();
    }

    public final LocalBroadcastManager getBroadcastManager() {
        return (LocalBroadcastManager) this.broadcastManager.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
    }
}
