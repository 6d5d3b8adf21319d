/*
 * Receives the billing library's answer to one acknowledge call and hands the same purchase to the
 * owning BillingClientService's listener on the main thread. The response code is only logged, so
 * success and failure both end in onPurchaseCompleted, and a listener that needs the outcome must
 * check the purchase itself.
 */
package acknowledge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

/**
 * Answer to the acknowledge call of one purchase. The purchase is handed to the service's listener
 * whatever the result holds, on the main thread (the listeners update the screen).
 */
public final class PurchaseAcknowledgeHandler implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingClientService service;

    public PurchaseAcknowledgeHandler(Purchase purchase, BillingClientService service) {
        this.purchase = purchase;
        this.service = service;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("BillingLifecycle", "acknowledgePurchase " + billingResult.getResponseCode() + " " + purchase.getOriginalJson());
        // Posting to the main looper keeps onPurchaseCompleted on the main thread, whatever thread
        // delivered this response.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.listener.onPurchaseCompleted(purchase);
            }
        });
    }
}
