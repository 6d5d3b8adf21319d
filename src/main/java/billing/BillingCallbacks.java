package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What BillingClientService reports to the screen or job that owns it. Apart from onSetupFinished,
 * the calls come on the main thread.
 */
public interface BillingCallbacks {

    /**
     * The billing setup finished, with any response code (0 = OK). A successful setup is reported on
     * one of the billing library's worker threads.
     */
    void onSetupFinished(BillingResult billingResult);

    /**
     * The user's subscription purchases, queried after setup and on demand; empty when none.
     */
    void onPurchaseListReceived(List<? extends Purchase> purchases);

    /**
     * Details of the "vpnplus_monthly" subscription; empty when they could not be loaded.
     */
    void onSkuDetailsLoaded(List<? extends SkuDetails> skuDetails);

    /**
     * A purchase went through the acknowledge call.
     */
    void onPurchaseCompleted(Purchase purchase);
}
