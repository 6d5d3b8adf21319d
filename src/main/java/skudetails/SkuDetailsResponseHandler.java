/*
 * Receives the billing library's details answer for BillingClientService. A non-OK code is logged,
 * a null list becomes empty, and delivery to service.listener is posted to the main looper.
 */
package skudetails;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import id.lanmevia.vpnplus.data.network.billing.BillingClientService;

import java.util.Collections;
import java.util.List;

/**
 * Hands the subscription details of a querySubscriptionDetails() call to the service's listener,
 * on the main thread (the library answers on one of its own worker threads, and the listeners open
 * the purchase flow or query purchases synchronously). A failed query (null list) is handed on as
 * an empty list, so the listener never sees null.
 */
public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final BillingClientService service;

    public SkuDetailsResponseHandler(BillingClientService service) {
        this.service = service;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A failure is only logged; the listener still gets a list, possibly empty, so it always
        // hears back.
        if (billingResult.getResponseCode() != BillingClientService.RESULT_OK) {
            Log.w("BillingLifecycle", "sku details: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        }
        final List<SkuDetails> details = skuDetailsList == null ? Collections.<SkuDetails>emptyList() : skuDetailsList;
        // A new main-looper Handler is made for each answer, so the listener runs in a later
        // main-thread pass, never inside this callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // service.listener is read when the Runnable runs, so whichever listener is set at
                // that moment gets the details.
                service.listener.onSkuDetailsLoaded(details);
            }
        });
    }
}
