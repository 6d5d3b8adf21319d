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
import androidx.fragment.app.o_2;

import de.blinkt.openvpn.core.n_2;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

import prefs.PrefManager;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Screen with status, notification, privacy, terms and feedback rows. Its background follows
 * ACTION_VPN_ON and ACTION_VPN_OFF broadcasts.
 */
public final class MoreFragment extends o_2 {
    public static final int defaultCode = 0;
    /**
     * Views by id, filled by findViewCached and cleared in W so later lookups search again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public PrefManager prefManager;
    public final bi.e_2 billingService;
    public final bi.e_2 broadcastManager;
    public final bi.e_2 userStatusStore;
    public final BroadcastReceiver vpnOnReceiver;
    public final BroadcastReceiver vpnOffReceiver;

    /**
     * Every exception is swallowed. A null view or missing context just leaves the background as
     * it was.
     */
    public static final void applyVpnOnTheme(MoreFragment moreFragment) {
        Objects.requireNonNull(moreFragment);
        try {
            ConstraintLayout layout = (ConstraintLayout) moreFragment.findViewCached(R.id.layout_more);
            Context context = moreFragment.n0();
            Object ignored = f0.b_2.a;
            layout.setBackground(f0.b_2.c_2.b(context, R.color.colorPrimaryVpnOn));
        } catch (Exception unused) {
        }
    }

    public static final void applyVpnOffTheme(MoreFragment moreFragment) {
        Objects.requireNonNull(moreFragment);
        try {
            ConstraintLayout layout = (ConstraintLayout) moreFragment.findViewCached(R.id.layout_more);
            Context context = moreFragment.n0();
            Object ignored = f0.b_2.a;
            layout.setBackground(f0.b_2.c_2.b(context, R.color.colorPrimaryVpnOff));
        } catch (Exception unused) {
        }
    }

    @Override
    public void V() {
        this.V = true;
        // Both receivers are unregistered here; h0 registers them again.
        getBroadcastManager().d(this.vpnOnReceiver);
        getBroadcastManager().d(this.vpnOffReceiver);
    }

    @Override
    public void W() {
        this.V = true;
        this.viewCache.clear();
    }

    @Override
    public void b0() {
        this.V = true;
        m0().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    public void d0() {
        this.V = true;
        // With no billing service, nothing is queried.
        BillingClientService billingService = getBillingService();
        if (billingService != null) {
            billingService.queryPurchases();
        }
    }

    @Override
    public void h0(View view, Bundle bundle) {
        r3.a_2.f(view, "view");
        this.prefManager = new PrefManager(n0());
        BillingClientService billingService = getBillingService();
        if (billingService != null) {
            billingService.connectBillingClient();
        }
        ((TextView) findViewCached(R.id.tv_status_user)).setOnClickListener(new MoreClickListener(this, 0));
        final VpnOnCallback vpnOnCallback = new VpnOnCallback(this);
        final VpnOffCallback vpnOffCallback = new VpnOffCallback(this);
        r3.a_2.f(vpnOnCallback, "vpnOn");
        r3.a_2.f(vpnOffCallback, "vpnOff");
        // The starting background comes from n_2.e(). The receivers only react to broadcasts sent
        // afterwards.
        if (n_2.e()) {
            vpnOnCallback.b();
        } else {
            vpnOffCallback.b();
        }
        ((TextView) findViewCached(R.id.tvNotification)).setOnClickListener(new MoreClickListener(this, 1));
        ((TextView) findViewCached(R.id.tvPrivacy)).setOnClickListener(new MoreClickListener(this, 2));
        ((TextView) findViewCached(R.id.tvToS)).setOnClickListener(new MoreClickListener(this, 3));
        ((TextView) findViewCached(R.id.tvFeedback)).setOnClickListener(new MoreClickListener(this, 4));
        getBroadcastManager().b(this.vpnOnReceiver, new IntentFilter("ACTION_VPN_ON"));
        getBroadcastManager().b(this.vpnOffReceiver, new IntentFilter("ACTION_VPN_OFF"));
        Calendar instance = Calendar.getInstance();
        r3.a_2.e(instance, "getInstance()");
        // Field 11 is Calendar.HOUR_OF_DAY, ranging 0–23 in local time.
        int i = instance.get(11);
        // Greeting by hour: 0–11 morning, 12–15 afternoon, 16–20 evening, 21–23 night. For
        // example, 15:59 gives afternoon and 16:00 gives evening.
        if (i >= 0 && i < 12) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(H(R.string.good_morning));
        } else if (i >= 12 && i < 16) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(H(R.string.good_afternoon));
        } else if (i >= 16 && i < 21) {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(H(R.string.good_evening));
        } else if (i < 21 || i >= 24) {
        } else {
            ((TextView) findViewCached(R.id.tv_greetings)).setText(H(R.string.good_night));
        }
    }

    /**
     * Returns the cached view for an id, or else finds it under X and caches it. Returns null when
     * X is null or the id is not found, and a null result is never cached.
     */
    public View findViewCached(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.X;
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public MoreFragment() {
        // AppPreferences is resolved with no qualifier and no parameters.
        final AppPreferencesProvider appPreferencesProvider = new AppPreferencesProvider(this, null, null);
        this.userStatusStore = bi.f_2.a(bi.g_2.SYNCHRONIZED, appPreferencesProvider);
        final class BillingServiceFactory extends li.g_2 implements ki.a_2 {
            @Override
            public Object b() {
                // The billing client gets the application context, which outlives this fragment.
                Context applicationContext = MoreFragment.this.n0().getApplicationContext();
                r3.a_2.e(applicationContext, "requireContext().applicationContext");
                MoreFragment moreFragment = MoreFragment.this;
                return new BillingClientService(applicationContext, new BillingCallbacks(moreFragment));
            }

            BillingServiceFactory() {
                super(0);
            }
        }
        this.billingService = bi.f_2.b(new BillingServiceFactory());
        // This factory reads vpnOnReceiver and vpnOffReceiver, which are assigned only further
        // down the constructor. It must not run before the constructor ends, or it would register
        // null receivers.
        final class BroadcastManagerFactory extends li.g_2 implements ki.a_2 {
            @Override
            public Object b() {
                h1.a_2 manager = h1.a_2.a(MoreFragment.this.n0());
                MoreFragment moreFragment = MoreFragment.this;
                BroadcastReceiver broadcastReceiver = moreFragment.vpnOnReceiver;
                manager.b(broadcastReceiver, new IntentFilter("ACTION_VPN_ON"));
                BroadcastReceiver broadcastReceiver2 = moreFragment.vpnOffReceiver;
                manager.b(broadcastReceiver2, new IntentFilter("ACTION_VPN_OFF"));
                return manager;
            }

            BroadcastManagerFactory() {
                super(0);
            }
        }
        this.broadcastManager = bi.f_2.b(new BroadcastManagerFactory());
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

    public final BillingClientService getBillingService() {
        return (BillingClientService) this.billingService.getValue();
    }

    public final h1.a_2 getBroadcastManager() {
        return (h1.a_2) this.broadcastManager.getValue();
    }

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        r3.a_2.f(layoutInflater, "inflater");
        // attachToRoot is false; the fragment host attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);
    }
}
