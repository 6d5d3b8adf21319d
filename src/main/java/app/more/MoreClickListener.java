/*
 * Serves as the one click listener type for MoreFragment's five text links, choosing the action by
 * the index fixed at construction. Index 0 logs a "check_user_status" analytics event and asks the
 * billing service for subscription details. Index 1 opens NotificationActivity. Indexes 2 and 3
 * store a title under "key_title" and a URL under "key_token" in the fragment's PrefManager, then
 * open WebViewActivity. Any other index, which MoreFragment sets to 4, opens FeedbackActivity.
 */
package app.more;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;
import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;
import id.lanmevia.vpnplus.ui.notification.NotificationActivity;
import id.lanmevia.vpnplus.ui.webView.WebViewActivity;

import prefs.PrefManager;

public final class MoreClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 3 each have their own case, and every other value falls
     * to the feedback screen.
     */
    public final int index;
    public final MoreFragment fragment;

    public MoreClickListener(MoreFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                ParametersBuilder analyticsBundle = new ParametersBuilder();
                String lowerCase = "CLICK".toLowerCase();
                analyticsBundle.param("action", lowerCase);
                analyticsBundle.param("view_name", "");
                analytics.logEvent("check_user_status", analyticsBundle.getBundle());
                // Nothing is returned to this listener; with a null service the click only logs
                // the event.
                BillingClientService billingService = fragment.getBillingService();
                if (billingService != null) {
                    billingService.querySubscriptionDetails();
                    return;
                }
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), NotificationActivity.class));
                return;
            case 2:

                // prefManager is assigned in onViewCreated. If it is still null, this call throws
                // UninitializedPropertyAccessException, so the following throw is never reached.
                PrefManager prefManager = fragment.prefManager;
                if (prefManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefManager");
                    throw null;
                }
                String title = fragment.getString(R.string.privacy_policy);

                prefManager.getEditor().putString("key_title", title);
                prefManager.getEditor().commit();

                // The field is read and checked again before storing the URL, with the same
                // outcome as the check above.
                PrefManager prefManager1 = fragment.prefManager;
                if (prefManager1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefManager");
                    throw null;
                }
                String url = "https://vpn-app.example/en/privacy";
                prefManager1.getEditor().putString("key_token", url);
                prefManager1.getEditor().commit();

                // The intent carries no extras, so the title and URL committed above are the only
                // data this click prepares for the web screen.
                fragment.startActivity(new Intent(fragment.getContext(), WebViewActivity.class));
                return;
            case 3:

                // Repeats the privacy case with the terms-of-service title and the "/en/tos" URL
                // under the same two keys. Each click therefore overwrites whatever the other case
                // stored.
                PrefManager prefManager2 = fragment.prefManager;
                if (prefManager2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefManager");
                    throw null;
                }
                String title2 = fragment.getString(R.string.terms_of_service);

                prefManager2.getEditor().putString("key_title", title2);
                prefManager2.getEditor().commit();

                PrefManager prefManager3 = fragment.prefManager;
                if (prefManager3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefManager");
                    throw null;
                }
                String url2 = "https://vpn-app.example/en/tos";
                prefManager3.getEditor().putString("key_token", url2);
                prefManager3.getEditor().commit();

                fragment.startActivity(new Intent(fragment.getContext(), WebViewActivity.class));
                return;
            // Reached for index 4 and for any value outside 0 to 3.
            default:
                fragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
                return;
        }
    }
}
