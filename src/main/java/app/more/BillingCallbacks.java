/*
 * Reacts to billing events on behalf of one MoreFragment, reaching the billing service and views
 * through that fragment. A completed purchase or a purchase list with an active "vpnplus_monthly"
 * subscription sets the status text to the premium string. Loaded product details start the
 * purchase flow only while that subscription is not active. A purchase list also records the
 * result as the boolean "STATUS_USER" in the fragment's AppPreferences.
 */
package app.more;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

import preferences.AppPreferences;

import java.util.List;
import java.util.Objects;

public final class BillingCallbacks implements billing.BillingCallbacks {
    public final MoreFragment fragment;

    public BillingCallbacks(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    /**
     * Setup completion needs no handling here; MoreFragment starts its billing queries itself.
     */
    @Override
    public void onSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        ((TextView) this.fragment.findViewCached(R.id.tv_status_user)).setText(this.fragment.getResources().getString(R.string.premium_user));
    }

    /**
     * With an active subscription nothing more happens; otherwise the loaded list goes to the
     * purchase flow. requireActivity throws if the fragment is no longer attached.
     */
    @Override
    public void onSkuDetailsLoaded(List<? extends SkuDetails> list) {
        BillingClientService billingService = this.fragment.getBillingService();
        if (billingService != null && billingService.isSubscriptionActive("vpnplus_monthly")) {
            // Only checks that the fragment reference is non-null; no other work happens on this
            // branch.
            Objects.requireNonNull(this.fragment);
            return;
        }
        BillingClientService billingService2 = this.fragment.getBillingService();
        if (billingService2 != null) {
            billingService2.launchBillingFlow(list, this.fragment.requireActivity());
        }
    }

    @Override
    public void onPurchaseListReceived(List<? extends Purchase> list) {
        kotlin.jvm.internal.Intrinsics.stringPlus("purchase list:", new com.google.gson.Gson().toJson(list));
        BillingClientService billingService = this.fragment.getBillingService();
        boolean z = false;
        if (billingService != null && billingService.isSubscriptionActive("vpnplus_monthly")) {
            z = true;
        }
        // A premium result updates both the status text and the stored flag. A null service counts
        // as not subscribed, and then only FALSE is stored, leaving the status text as it was.
        if (z) {
            ((TextView) this.fragment.findViewCached(R.id.tv_status_user)).setText(this.fragment.getResources().getString(R.string.premium_user));
            ((AppPreferences) this.fragment.userStatusStore.getValue()).save("STATUS_USER", Boolean.TRUE);
            return;
        }
        ((AppPreferences) this.fragment.userStatusStore.getValue()).save("STATUS_USER", Boolean.FALSE);
    }
}
