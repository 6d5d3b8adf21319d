package app.more;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

import billing.BillingListener;
import settings.AppPreferences;

import java.util.List;
import java.util.Objects;

/**
 * Receives billing results for MoreFragment. Each callback fetches the fragment's billing service
 * again and tolerates it being null.
 */
public final class BillingCallbacks implements BillingListener {
    public final MoreFragment fragment;

    public BillingCallbacks(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public void onBillingError(k3.e_2 billingResult) {
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        ((TextView) this.fragment.findViewCached(R.id.tv_status_user)).setText(this.fragment.G().getString(R.string.premium_user));
        throw new bi.i_2("An operation is not implemented: Update UI when success purchase here");
    }

    @Override
    public void onSkuDetailsLoaded(List<? extends SkuDetails> list) {
        BillingClientService billingService = this.fragment.getBillingService();
        // An active vpnplus_monthly subscription skips the purchase flow. Otherwise the loaded
        // details go straight to launchBillingFlow with the fragment's m0().
        if (billingService != null && billingService.isSubscriptionActive("vpnplus_monthly")) {
            Objects.requireNonNull(this.fragment);
            return;
        }
        BillingClientService billingService2 = this.fragment.getBillingService();
        if (billingService2 != null) {
            billingService2.launchBillingFlow(list, this.fragment.m0());
        }
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> list) {
        r3.a_2.k("purchase list:", new me.i_2().j(list));
        BillingClientService billingService = this.fragment.getBillingService();
        boolean z = false;
        if (billingService != null && billingService.isSubscriptionActive("vpnplus_monthly")) {
            z = true;
        }
        // STATUS_USER is written on every update. It is true only while vpnplus_monthly is active,
        // so a lapsed subscription resets it to false.
        if (z) {
            ((TextView) this.fragment.findViewCached(R.id.tv_status_user)).setText(this.fragment.G().getString(R.string.premium_user));
            ((AppPreferences) this.fragment.userStatusStore.getValue()).save("STATUS_USER", Boolean.TRUE);
            return;
        }
        ((AppPreferences) this.fragment.userStatusStore.getValue()).save("STATUS_USER", Boolean.FALSE);
    }
}
