/*
 * Wraps a Play Billing client for subscription purchases. The client is built lazily on first use,
 * with this object as its purchase listener, and connectBillingClient starts the connection with
 * this object as the state listener too. When setup succeeds, the BillingCallbacks listener is
 * told and queryPurchases is posted to the main thread, which hands the current subscription
 * purchases to that listener. New purchases arrive in onPurchasesUpdated, where completed
 * purchases that are not yet acknowledged are acknowledged by token. Purchase and SKU fields are
 * read from their original JSON through json(), and every public method reaches the client through
 * getBillingClient.
 */
package id.lanmevia.vpnplus.data.network.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import acknowledge.PurchaseAcknowledgeHandler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

import billing.BillingCallbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import skudetails.SkuDetailsResponseHandler;

/**
 * One instance acts as both PurchasesUpdatedListener and BillingClientStateListener for the client
 * it builds, so purchase updates and connection events both come back to its own methods.
 */
public final class BillingClientService implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Receives onSetupFinished for every setup result and onPurchaseListReceived from
     * queryPurchases.
     */
    public final BillingCallbacks listener;
    /**
     * Instantiate a new BillingClient instance.
     */
    public final Lazy billingClientLazy;
    /**
     * Passed to BillingClient.newBuilder on the first getBillingClient call; if it is null, that
     * first call throws IllegalArgumentException.
     */
    public final Context context;

    static {
        new Companion(null);
    }

    /**
     * Response code treated as success in both the setup and purchase callbacks; it matches the
     * library's OK code of 0.
     */
    public static final int RESULT_OK = 0;

    public BillingClientService(Context appContext, BillingCallbacks listener) {
        this.context = appContext;
        this.listener = listener;
        // Live data holders that are created but not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.billingClientLazy = LazyKt.lazy(new BillingClientFactory());
    }

    /**
     * Called by the client with purchase-flow results. Only RESULT_OK with a non-null list is
     * processed, and each purchase is checked on its own, so one already acknowledged purchase
     * does not stop the others.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClientService.RESULT_OK && purchases != null) {
            Intrinsics.stringPlus("purchase item : ", purchases);
            for (final Purchase purchase : purchases) {
                // purchaseState is read from the raw JSON with a default of 1 when it is missing
                // or unparsable, so such a purchase takes the completed path.
                final int value = json(purchase.getOriginalJson()).optInt("purchaseState", 1);

                boolean acknowledged = false;
                // A user went through the purchase flow and paid the money (a JSON state of 4 is pending).
                if ((value != 4 ? 1 : 2) == 1) {
                    // A missing acknowledged field defaults to true, which skips acknowledgement;
                    // only an explicit false leads to the acknowledge call.
                    if (json(purchase.getOriginalJson()).optBoolean("acknowledged", true)) {
                        acknowledged = true;
                    }
                    if (!acknowledged) {
                        JSONObject obj = json(purchase.getOriginalJson());
                        // The token key is preferred and purchaseToken is the fallback; when
                        // neither exists, optString yields an empty string.
                        final String token = obj.optString("token", obj.optString("purchaseToken"));
                        final BillingClient client = getBillingClient();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                        // Acknowledgement is asynchronous; PurchaseAcknowledgeHandler receives the
                        // purchase and this service to handle the outcome.
                        client.acknowledgePurchase(params, new PurchaseAcknowledgeHandler(purchase, this));
                    }
                }
            }
        } else {
            // Code 1 is labelled as a user cancel; any other code, or RESULT_OK with a null list,
            // is labelled as an error.
            final String text = responseCode == 1 ? "user cancel: " : "purchases error: ";
            Intrinsics.stringPlus(text, purchases);
        }
    }

    /**
     * No reconnect is attempted here; a new connection starts only when connectBillingClient is
     * called again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
    }

    /**
     * Every setup result is forwarded to the listener before it is checked, so the listener learns
     * of failures too.
     */
    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        final String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        listener.onSetupFinished(billingResult);
        if (responseCode == BillingClientService.RESULT_OK) {
            // Posting to the main looper runs queryPurchases after this callback has returned, on
            // the main thread, rather than inside the setup callback.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::queryPurchases);
        }
    }

    /**
     * Check subscription details from Play
     */
    public final boolean isSubscriptionActive(final String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        boolean activate = false;
        // Returns false without querying when the client is not connected. Otherwise it reads
        // subscription purchases synchronously and returns true if any purchase lists productId;
        // for example, a purchase with productIds ["vpnplus_monthly"] makes
        // isSubscriptionActive("vpnplus_monthly") true.
        if (getBillingClient().isReady()) {
            final Purchase.PurchasesResult purchasesResult = getBillingClient().queryPurchases("subs");
            Intrinsics.checkNotNullExpressionValue(purchasesResult, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            if (!getIsResultEmpty(purchasesResult)) {
                if (purchasesResult.getPurchasesList() != null) {
                    for (final Purchase purchase : purchasesResult.getPurchasesList()) {
                        // Product ids of the purchase, read from its JSON
                        final List<String> list = new ArrayList<>();
                        // A productIds array takes precedence over a single productId field; a
                        // purchase with neither yields no ids and never matches.
                        if (json(purchase.getOriginalJson()).has("productIds")) {
                            JSONArray array = json(purchase.getOriginalJson()).optJSONArray("productIds");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    list.add(array.optString(i));
                                }
                            }
                        } else if (json(purchase.getOriginalJson()).has("productId")) {
                            list.add(json(purchase.getOriginalJson()).optString("productId"));
                        }
                        // The loop keeps going after a match, and once set, activate is never
                        // reset to false.
                        if (list.contains(productId)) {
                            Log.v("isSubscriptionActive: ", String.valueOf(true));
                            activate = true;
                        }
                    }
                }
                Intrinsics.stringPlus("subscription list :", new Gson().toJson(purchasesResult.getPurchasesList()));
            }

            Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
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
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Each SkuDetails is wrapped in its own one-element list and launched as a separate flow,
        // in list order; an empty skuDetails launches nothing.
        for (final SkuDetails listSku : skuDetails) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(listSku);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }

            int newLength = list.size();

            for (int i = 0; i < newLength; i++) {
                SkuDetails sku = list.get(i);
                // A null element throws at its turn, after flows for the earlier elements have
                // already been launched.
                if (sku == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }


            // The type and package checks compare each entry with the first one: an entry passes
            // when either side is play_pass_subs or the values are equal.
            if (list.size() > 1) {
                final SkuDetails extraSku = list.get(0);

                final String type = extraSku.getType();
                final int length = list.size();

                for (int i1 = 0; i1 < length; i1++) {
                    final SkuDetails expectedSku = list.get(i1);
                    if (!type.equals("play_pass_subs") &&
                            !expectedSku.getType().equals("play_pass_subs") &&
                            !type.equals(expectedSku.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                final String extraOldSkuPackageName = json(extraSku.getOriginalJson()).optString("packageName");
                final int size2 = list.size();

                for (int i2 = 0; i2 < size2; i2++) {
                    SkuDetails expectedSkuDetails = list.get(i2);
                    boolean test = !type.equals("play_pass_subs");
                    boolean test2 = !expectedSkuDetails.getType().equals("play_pass_subs");
                    boolean test3 = !extraOldSkuPackageName.equals(json(expectedSkuDetails.getOriginalJson()).optString("packageName"));

                    if (test && test2 && test3) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            // The flow parameters carry only this one SKU, with no old SKU or proration setting
            // attached.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(listSku).build();

            int prorationMode = 0;

            boolean vrPurchaseFlow = false;

            final BillingClient client = getBillingClient();
            // The returned BillingResult is not read, so the purchase outcome reaches this class
            // only through onPurchasesUpdated.
            client.launchBillingFlow(activity, flowParams);

        }
    }

    /**
     * Querying the user's subscription purchases and passing them to the listener
     */
    public final void queryPurchases() {
        Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");

        // Nothing is reported while the client is not ready; after a successful setup,
        // onBillingSetupFinished posts this call again.
        if (getBillingClient().isReady()) {
            final Purchase.PurchasesResult purchasesResult = getBillingClient().queryPurchases("subs");
            Intrinsics.checkNotNullExpressionValue(purchasesResult, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            // An empty list is reported as an empty list, a null list reports nothing, and a
            // non-empty list is passed on as the client returned it.
            if (getIsResultEmpty(purchasesResult)) {
                Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
                this.listener.onPurchaseListReceived(CollectionsKt.<Purchase>emptyList());

            } else {

                List<Purchase> purchase = purchasesResult.getPurchasesList();
                if (purchase != null) {
                    this.listener.onPurchaseListReceived(purchase);
                }


                Intrinsics.stringPlus("subscription list :", new Gson().toJson(purchasesResult.getPurchasesList()));

                Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");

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
        // A null list counts as not empty, so callers reach their non-empty branch with null and
        // must check it themselves.
        List<Purchase> purchaseList = result.getPurchasesList();
        boolean resultCode = purchaseList != null && purchaseList.isEmpty();
        return resultCode;
    }

    /**
     * Query Google Play Billing for SKU details.
     */
    public final void querySubscriptionDetails() {
        Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
        // Only the single subscription SKU vpnplus_monthly is requested, with type subs; it is
        // copied into an ArrayList for the builder.
        List<String> product = CollectionsKt.listOf("vpnplus_monthly");
        ArrayList<String> list = new ArrayList<>(product);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(list).build();

        Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
        final BillingClient client = getBillingClient();
        // The answer arrives asynchronously at SkuDetailsResponseHandler, which is given this
        // service.
        client.querySkuDetailsAsync(params, new SkuDetailsResponseHandler(this));
    }

    /**
     * Starts the billing connection when the client is not ready yet.
     */
    public final void connectBillingClient() {
        // Nothing is started when the client is already ready. Because this service is the state
        // listener, the outcome arrives in onBillingSetupFinished or onBillingServiceDisconnected.
        if (!getBillingClient().isReady()) {
            Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");

            getBillingClient().startConnection(this);
        }
    }

    /**
     * The JSON a purchase or SKU was read from (as the library itself keeps it); an empty object
     * when it does not parse.
     */
    private static JSONObject json(final String originalJson) {
        // A parse failure yields an empty object, so later opt calls return their defaults instead
        // of throwing; for example, purchaseState then reads as 1 and acknowledged as true.
        try {
            return new JSONObject(originalJson);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    public final BillingClient getBillingClient() {
        // The first call builds the client through BillingClientFactory, and later calls return
        // that same instance; Kotlin's lazy without a mode synchronizes the first build.
        return (BillingClient) this.billingClientLazy.getValue();
    }

    /**
     * Initializer for billingClientLazy, run on the first getValue.
     */
    private final class BillingClientFactory extends kotlin.jvm.internal.Lambda<BillingClient> implements kotlin.jvm.functions.Function0<BillingClient> {
        BillingClientFactory() {
            super(0);
        }

        @Override
        public BillingClient invoke() {

            Intrinsics.checkNotNullParameter("BillingLifecycle", "tag");
            final Context context = BillingClientService.this.context;
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Registers this service as the purchase listener and enables pending purchases, which
            // the library requires before build.
            BillingClient billingClient = BillingClient.newBuilder(context).setListener(BillingClientService.this).enablePendingPurchases().build();
            return billingClient;
        }
    }

    /**
     * Holds no state; the static initializer creates one instance and drops it.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public Companion() {}
    }

}
