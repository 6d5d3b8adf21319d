package id.lanmevia.vpnplus.data.network.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import acknowledge.PurchaseAcknowledgeHandler;

import androidx.lifecycle.q_2;
import androidx.lifecycle.y_2;

import bi.e_2;
import bi.f_2;

import callback.BillingCallbacks;

import ci.k_2;
import ci.v_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import k3.c_2;
import k3.d_2;
import k3.g_2;
import k3.h_2;

import me.i_2;

import org.json.JSONArray;
import org.json.JSONObject;

import skudetails.SkuDetailsResponseHandler;

/**
 * The billing client is built on first use, and this service is handed to it as its callback
 * target.
 */
public final class BillingClientService implements q_2, g_2, c_2 {

    public final BillingCallbacks listener;
    /**
     * Instantiate a new BillingClient instance.
     */
    public final e_2 billingClientLazy;
    public final Context context;

    static {
        new Companion(null);
    }

    public static final int RESULT_OK = 0;

    public BillingClientService(Context appContext, BillingCallbacks listener) {
        this.context = appContext;
        this.listener = listener;
        // Live data holders that are created but not kept
        new y_2<>();
        new y_2<>();
        new y_2<>();
        // The client is not created here. The factory runs on the first getBillingClient() call.
        this.billingClientLazy = f_2.b(new BillingClientFactory());
    }

    /**
     * Only response code 0 with a non-null list is processed. A null list on success falls to the
     * error log.
     */
    @Override
    public void c(k3.e_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == BillingClientService.RESULT_OK && purchases != null) {
            r3.a_2.k("purchase item : ", purchases);
            for (final Purchase purchase : purchases) {
                // A purchase with no "purchaseState" field reads as 1, so it takes the acknowledge
                // path below.
                final int value = purchase.c.optInt("purchaseState", 1);

                boolean acknowledged = false;
                // A user went through the purchase flow and paid the money (a JSON state of 4 is pending).
                if ((value != 4 ? 1 : 2) == 1) {
                    // A missing "acknowledged" field counts as true, so such purchases are never
                    // acknowledged here.
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        acknowledged = true;
                    }
                    if (!acknowledged) {
                        JSONObject obj = purchase.c;
                        // The "purchaseToken" field is used only when "token" is absent.
                        final String token = obj.optString("token", obj.optString("purchaseToken"));
                        final BillingClient client = getBillingClient();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        k3.a_2 params = new k3.a_2();
                        params.a = token;
                        client.a(params, new PurchaseAcknowledgeHandler(purchase, this));
                    }
                }
            }
        } else {
            // Code 1 is logged as a cancellation. Every other code, including 0 with a null list,
            // is logged as an error.
            final String text = responseCode == 1 ? "user cancel: " : "purchases error: ";
            r3.a_2.k(text, purchases);
        }
    }

    @Override
    public void i() {
        r3.a_2.f("BillingLifecycle", "tag");
    }

    /**
     * The listener hears the setup result first. Purchases are queried only after a result of 0.
     */
    @Override
    public void j(final k3.e_2 billingResult) {
        int responseCode = billingResult.a;
        final String debugMessage = billingResult.b;
        r3.a_2.e(debugMessage, "billingResult.debugMessage");
        listener.onBillingSetupFinished(billingResult);
        if (responseCode == BillingClientService.RESULT_OK) {
            queryPurchases();
        }
    }

    /**
     * Check subscription details from Play
     */
    public final boolean isSubscriptionActive(final String productId) {
        // This returns false when c() is false, when the purchase list is empty or null, or when
        // no purchase lists productId.
        r3.a_2.f(productId, "productId");
        boolean activate = false;
        if (getBillingClient().c()) {
            final Purchase.PurchasesResult purchasesResult = getBillingClient().e("subs");
            r3.a_2.e(purchasesResult, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            if (!getIsResultEmpty(purchasesResult)) {
                if (purchasesResult.a != null) {
                    for (final Purchase purchase : purchasesResult.a) {
                        // Product ids of the purchase, read from its JSON
                        final List<String> list = new ArrayList<>();
                        // "productIds" takes precedence. "productId" is read only when the array
                        // field is absent.
                        if (purchase.c.has("productIds")) {
                            JSONArray array = purchase.c.optJSONArray("productIds");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    list.add(array.optString(i));
                                }
                            }
                        } else if (purchase.c.has("productId")) {
                            list.add(purchase.c.optString("productId"));
                        }
                        // Any matching purchase sets the flag. Later purchases never clear it.
                        if (list.contains(productId)) {
                            Log.v("isSubscriptionActive: ", String.valueOf(true));
                            activate = true;
                        }
                    }
                }
                r3.a_2.k("subscription list :", new i_2().j(purchasesResult.a));
            }

            r3.a_2.f("BillingLifecycle", "tag");
        }
        return activate;
    }

    /**
     * Launching the billing flow, one flow for each SKU
     *
     * @param skuDetails the SkuDetails to use
     * @param activity  the activity to use
     */
    public final void launchBillingFlow(final List<? extends SkuDetails> skuDetails, final Activity activity) {
        r3.a_2.f(skuDetails, "skuDetails");
        r3.a_2.f(activity, "activity");

        // Each SKU gets its own single-element list and its own billing flow. An empty input
        // launches nothing.
        for (final SkuDetails listSku : skuDetails) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(listSku);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }

            int newLength = list.size();

            for (int i = 0; i < newLength; i++) {
                SkuDetails sku = list.get(i);
                if (sku == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }


            // SKUs of type "play_pass_subs" are exempt from the same-type and same-package checks.
            if (list.size() > 1) {
                final SkuDetails extraSku = list.get(0);

                final String type = extraSku.b();
                final int length = list.size();

                for (int i1 = 0; i1 < length; i1++) {
                    final SkuDetails expectedSku = list.get(i1);
                    if (!type.equals("play_pass_subs") &&
                            !expectedSku.b().equals("play_pass_subs") &&
                            !type.equals(expectedSku.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                final String extraOldSkuPackageName = extraSku.c();
                final int size2 = list.size();

                for (int i2 = 0; i2 < size2; i2++) {
                    SkuDetails expectedSkuDetails = list.get(i2);
                    boolean test = !type.equals("play_pass_subs");
                    boolean test2 = !expectedSkuDetails.b().equals("play_pass_subs");
                    boolean test3 = !extraOldSkuPackageName.equals(expectedSkuDetails.c());

                    if (test && test2 && test3) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            d_2 flowParams = new d_2();

            // This is true only when c() of the first SKU is a non-empty string.
            boolean oldSkus2 = !(list.get(0).c().isEmpty());
            flowParams.a = oldSkus2;
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;

            int prorationMode = 0;
            flowParams.e = prorationMode;
            flowParams.f = list;

            boolean vrPurchaseFlow = false;
            flowParams.g = vrPurchaseFlow;

            final BillingClient client = getBillingClient();
            client.d(activity, flowParams);

        }
    }

    /**
     * Querying the user's subscription purchases and passing them to the listener
     */
    public final void queryPurchases() {
        r3.a_2.f("BillingLifecycle", "tag");

        // Nothing reaches the listener when c() is false.
        if (getBillingClient().c()) {
            final Purchase.PurchasesResult purchasesResult = getBillingClient().e("subs");
            r3.a_2.e(purchasesResult, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            // An empty, non-null list sends v_2.r to the listener. A null list sends nothing at
            // all.
            if (getIsResultEmpty(purchasesResult)) {
                r3.a_2.f("BillingLifecycle", "tag");
                this.listener.onPurchasesQueried(v_2.r);

            } else {

                List<Purchase> purchase = purchasesResult.a;
                if (purchase != null) {
                    this.listener.onPurchasesQueried(purchase);
                }


                r3.a_2.k("subscription list :", new i_2().j(purchasesResult.a));

                r3.a_2.f("BillingLifecycle", "tag");

            }
        }
    }

    /**
     * Check if the purchase list is present and empty.
     *
     * @param result the {@link Purchase.PurchasesResult} containing a purchase listing
     * @return whether {@link Purchase.PurchasesResult#a} is non-null and empty
     */
    private boolean getIsResultEmpty(final Purchase.PurchasesResult result) {
        List<Purchase> purchaseList = result.a;
        boolean resultCode = purchaseList != null && purchaseList.isEmpty();
        return resultCode;
    }

    /**
     * Query Google Play Billing for SKU details.
     */
    public final void querySubscriptionDetails() {
        r3.a_2.f("BillingLifecycle", "tag");
        // Only the "vpnplus_monthly" subscription SKU is queried. Results go to
        // SkuDetailsResponseHandler.
        List<String> product = k_2.a("vpnplus_monthly");
        ArrayList<String> list = new ArrayList<>(product);
        h_2 params = new h_2();
        params.a = "subs";
        params.b = list;

        r3.a_2.f("BillingLifecycle", "tag");
        final BillingClient client = getBillingClient();
        client.f(params, new SkuDetailsResponseHandler(this));
    }

    /**
     * Starts the billing connection when the client is not ready yet.
     */
    public final void connectBillingClient() {
        // The connection starts only while c() is false. This service receives the setup result in
        // j().
        if (!getBillingClient().c()) {
            r3.a_2.f("BillingLifecycle", "tag");

            getBillingClient().g(this);
        }
    }

    public final BillingClient getBillingClient() {
        return (BillingClient) this.billingClientLazy.getValue();
    }

    private final class BillingClientFactory extends li.g_2 implements ki.a_2 {
        BillingClientFactory() {
            super(0);
        }

        @Override
        public BillingClient b() {

            r3.a_2.f("BillingLifecycle", "tag");
            final Context context = BillingClientService.this.context;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClientImpl billingClient = new BillingClientImpl(null, true, context, BillingClientService.this);
            return billingClient;
        }
    }

    public static final class Companion {
        public Companion(li.e_2 marker) {}

        public Companion() {}
    }

}
