/*
 * Stand-in for Google Play's in-app billing service (the Play Store app, package
 * com.android.vending, is not here). The served Billing library 4.0.0 binds the action
 * "com.android.vending.billing.InAppBillingService.BIND" in package com.android.vending and talks
 * to the binder through the in-app-billing AIDL interface IInAppBillingService (in the library jar:
 * com.google.android.gms.internal.play_billing.zzd, looked up by queryLocalInterface). This binder
 * answers that interface in-process, so the real library code runs unchanged.
 *
 * It answers UNPAID: no purchases at all (so no active "vpnplus_monthly" subscription), and the
 * SkuDetails of "vpnplus_monthly" (type subs) so the purchase flow opens. Only a test's own call
 * (setPaid / completePurchase) makes the subscription paid; nothing in the app sets it.
 * How a test (or the start command) installs it: /work/check/api-billing.md.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.play_billing.zzd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InAppBillingService extends Binder implements zzd {
    /** The action and package the billing library binds. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    /** AIDL descriptor of IInAppBillingService (what the library asks queryLocalInterface for). */
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    /** Broadcast the library listens to for finished purchase flows. */
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    public static final ComponentName COMPONENT =
            new ComponentName(PLAY_STORE_PACKAGE, "com.android.vending.billing.InAppBillingService");

    /** The one product this app sells. */
    public static final String SUBSCRIPTION_ID = "vpnplus_monthly";
    public static final String PURCHASE_TOKEN = "stand-in-token-" + SUBSCRIPTION_ID;

    // Response codes of the billing API (BillingClient.BillingResponseCode).
    private static final int OK = 0;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int FEATURE_NOT_SUPPORTED = -2;

    private static final Object LOCK = new Object();
    /** Set only by a test: setPaid / completePurchase. */
    private static boolean paid;
    private static boolean acknowledged;
    private static long purchaseTime;
    private static final List<String> launchedSkus = new ArrayList<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();

    private final Context context;

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        attachInterface(this, DESCRIPTOR);
    }

    // ---- installing (see api-billing.md) ----

    /**
     * The intent the library binds once PackageManager has named COMPONENT for BIND_ACTION (equal,
     * for Intent.filterEquals, to the library's own: action, package and component).
     */
    public static Intent bindIntent() {
        return new Intent(BIND_ACTION).setPackage(PLAY_STORE_PACKAGE).setComponent(COMPONENT);
    }

    // ---- test controls (not upstream API) ----

    /** Makes "vpnplus_monthly" an active, acknowledged subscription (true) or removes it (false). */
    public static void setPaid(boolean isPaid) {
        synchronized (LOCK) {
            paid = isPaid;
            acknowledged = isPaid;
            purchaseTime = System.currentTimeMillis();
        }
    }

    public static boolean isPaid() {
        synchronized (LOCK) {
            return paid;
        }
    }

    /**
     * As if the user finished the purchase flow: the subscription becomes active but not yet
     * acknowledged, and the library hears of it through the PURCHASES_UPDATED broadcast (its
     * PurchasesUpdatedListener then gets code OK and the purchase).
     */
    public static void completePurchase(Context context) {
        String json;
        synchronized (LOCK) {
            paid = true;
            acknowledged = false;
            purchaseTime = System.currentTimeMillis();
            json = purchaseJson(context.getPackageName());
        }
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED);
        intent.putExtra("RESPONSE_CODE", OK);
        intent.putExtra("DEBUG_MESSAGE", "");
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json)));
        intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("")));
        context.sendBroadcast(intent);
    }

    /** Products whose purchase flow was opened (getBuyIntent), in order. */
    public static List<String> getLaunchedSkus() {
        synchronized (LOCK) {
            return new ArrayList<>(launchedSkus);
        }
    }

    /** Purchase tokens the app acknowledged, in order. */
    public static List<String> getAcknowledgedTokens() {
        synchronized (LOCK) {
            return new ArrayList<>(acknowledgedTokens);
        }
    }

    /** Back to unpaid, nothing launched or acknowledged (call between tests). */
    public static void reset() {
        synchronized (LOCK) {
            paid = false;
            acknowledged = false;
            launchedSkus.clear();
            acknowledgedTokens.clear();
        }
    }

    // ---- the answers ----

    private static String purchaseJson(String packageName) {
        try {
            return new JSONObject()
                    .put("orderId", "GPA.0000-0000-0000-00000")
                    .put("packageName", packageName)
                    .put("productId", SUBSCRIPTION_ID)
                    .put("purchaseTime", purchaseTime)
                    .put("purchaseState", 0)
                    .put("purchaseToken", PURCHASE_TOKEN)
                    .put("autoRenewing", true)
                    .put("acknowledged", acknowledged)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String skuDetailsJson(String packageName) {
        try {
            return new JSONObject()
                    .put("productId", SUBSCRIPTION_ID)
                    .put("type", "subs")
                    .put("title", "VPN Plus monthly (VPN Plus)")
                    .put("name", "VPN Plus monthly")
                    .put("description", "Unlimited VPN connections, billed monthly.")
                    .put("price", "$4.99")
                    .put("price_amount_micros", 4990000L)
                    .put("price_currency_code", "USD")
                    .put("subscriptionPeriod", "P1M")
                    .put("skuDetailsToken", "stand-in-sku-token")
                    .put("packageName", packageName)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", "");
        return bundle;
    }

    /** getPurchases: the subscription when paid and asked for "subs", else nothing. */
    private Bundle purchases(String packageName, String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        synchronized (LOCK) {
            if (paid && "subs".equals(type)) {
                skus.add(SUBSCRIPTION_ID);
                data.add(purchaseJson(packageName));
                signatures.add("");
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /** getSkuDetails: "vpnplus_monthly" when asked for it as "subs"; unknown ids are left out. */
    private Bundle skuDetails(String packageName, String type, Bundle skusBundle) {
        ArrayList<String> asked = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        if (asked != null && asked.contains(SUBSCRIPTION_ID) && "subs".equals(type)) {
            details.add(skuDetailsJson(packageName));
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** getBuyIntent: records the launch and hands back an intent standing for Play's purchase screen. */
    private Bundle buyIntent(String packageName, String sku, String type) {
        if (!SUBSCRIPTION_ID.equals(sku) || !"subs".equals(type)) {
            return response(ITEM_UNAVAILABLE);
        }
        synchronized (LOCK) {
            launchedSkus.add(sku);
        }
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage(PLAY_STORE_PACKAGE)
                .putExtra("packageName", packageName)
                .putExtra("sku", sku)
                .putExtra("type", type);
        Bundle bundle = response(OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    // ---- IInAppBillingService (the library's zzd), method by method ----

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return DESCRIPTOR.equals(descriptor) ? this : null;
    }

    /** consumePurchase(apiVersion, packageName, purchaseToken). */
    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return OK;
    }

    /** isBillingSupported(apiVersion, packageName, type): every version and type. */
    @Override
    public int zzb(int apiVersion, String packageName, String type) {
        return OK;
    }

    /** isBillingSupportedExtraParams(apiVersion, packageName, type, extraParams). */
    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    /** acknowledgePurchaseExtraParams(apiVersion, packageName, purchaseToken, extraParams). */
    @Override
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        synchronized (LOCK) {
            acknowledgedTokens.add(purchaseToken);
            if (PURCHASE_TOKEN.equals(purchaseToken)) {
                acknowledged = true;
            }
        }
        return response(OK);
    }

    /** consumePurchaseExtraParams(apiVersion, packageName, purchaseToken, extraParams). */
    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        return response(OK);
    }

    /** getBuyIntent(apiVersion, packageName, sku, type, developerPayload). */
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return buyIntent(packageName, sku, type);
    }

    /** getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, extraParams). */
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload,
                      Bundle extraParams) {
        return buyIntent(packageName, sku, type);
    }

    /** getPurchaseHistory(apiVersion, packageName, type, continuationToken, extraParams). */
    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return purchases(packageName, type);
    }

    /** getPurchases(apiVersion, packageName, type, continuationToken). */
    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return purchases(packageName, type);
    }

    /** getPurchasesExtraParams(apiVersion, packageName, type, continuationToken, extraParams). */
    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return purchases(packageName, type);
    }

    /** getSkuDetails(apiVersion, packageName, type, skusBundle). */
    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return skuDetails(packageName, type, skusBundle);
    }

    /** getSkuDetailsExtraParams(apiVersion, packageName, type, skusBundle, extraParams). */
    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) {
        return skuDetails(packageName, type, skusBundle);
    }

    /** Subscription management / price-change screen: not offered here. */
    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extraParams) {
        return response(FEATURE_NOT_SUPPORTED);
    }
}
