package app.compress.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.dialog.CancelCompressDialog;
import app.dialog.FinishCompressDialog;
import app.feedback.FeedbackFragment;
import app.warning.WarningDialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.lw1;

import id.lanmevia.imageapp.ui.compressAll.CompressAllActivity;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackViewModel;
import id.lanmevia.vpnplus.ui.notification.NotificationActivity;
import id.lanmevia.vpnplus.ui.videoCompressor.progressCompress.ProgressCompressFragment;
import id.lanmevia.vpnplus.ui.webView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

// Shared click listener; kind selects which screen's action runs
public final class ClickHandler implements View.OnClickListener {
    /**
     * Set by the constructors: 0 CompressAllActivity, 1 Snackbar, 2 FinishCompressDialog, 3
     * WarningDialogFragment, 4 FeedbackFragment, 5 NotificationActivity, 6
     * ProgressCompressFragment, 7 WebViewActivity.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because onClick casts it without checking.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // A target whose type does not match its kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                CompressAllActivity compressAllActivity = (CompressAllActivity) this.target;
                // Ask for confirmation before stopping the running compression
                new CancelCompressDialog(new StopCompressAction(compressAllActivity)).C0(compressAllActivity.Q(), "CompressAllActivity");
                return;
            case 1:
                Snackbar snackbar = (Snackbar) this.target;
                snackbar.b(3);
                return;
            case 2:
                ((FinishCompressDialog) this.target).onSubmit.b();
                ((FinishCompressDialog) this.target).y0(false, false);
                return;
            case 3:
                ((WarningDialogFragment) this.target).onConfirm.b();
                ((WarningDialogFragment) this.target).y0(false, false);
                return;
            case 4:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                // The submit event is logged before validation, so it is recorded even when the
                // form is rejected.
                FirebaseAnalytics analytics = nc.a_2.a(td.a_2.a);
                nc.b_2 params = new nc.b_2();
                String lowerCase = "CLICK".toLowerCase();
                params.a("action", lowerCase);
                params.a("view_name", "");
                analytics.logEvent("submit_feedback", params.a);
                List fields = ej.c_2.l(new EditText[]{(EditText) feedbackFragment.findCachedViewById(R.id.edt_fullName), (EditText) feedbackFragment.findCachedViewById(R.id.edt_email), (EditText) feedbackFragment.findCachedViewById(R.id.edt_feedback)});
                boolean fieldsFilled = lw1.i(fields, null, null, 3);
                EditText editText = (EditText) feedbackFragment.findCachedViewById(R.id.edt_email);
                boolean emailValid = lw1.h(editText, null, 1);
                // Feedback is sent only when both checks pass; otherwise the click does nothing
                // further.
                if (fieldsFilled && emailValid) {
                    String fullName = ((EditText) feedbackFragment.findCachedViewById(R.id.edt_fullName)).getText().toString();
                    String email = ((EditText) feedbackFragment.findCachedViewById(R.id.edt_email)).getText().toString();
                    String feedback = ((EditText) feedbackFragment.findCachedViewById(R.id.edt_feedback)).getText().toString();
                    ((FeedbackViewModel) feedbackFragment.viewModelLazy.getValue()).sendFeedback(fullName, email, feedback);
                    return;
                }
                return;
            case 5:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                notificationActivity.onBackPressed();
                return;
            case 6:
                ProgressCompressFragment progressCompressFragment = (ProgressCompressFragment) this.target;
                NavController navController = e.g_2.h(progressCompressFragment);
                // Only when g() returns 1 does the deep-link handling below run; any other value
                // goes to m() and stops.
                if (navController.g() != 1) {
                    navController.m();
                    return;
                }
                Activity activity = navController.b;
                Intent intent;
                Bundle extras;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                // Without deep-link ids in the launch intent, the up target comes from the graph
                // hierarchy instead.
                if ((extras == null ? null : extras.getIntArray("android-support-nav:controller:deepLinkIds")) == null) {
                    // Go up to the first parent graph whose start destination is not the one we came from
                    NavDestination destination = navController.f();
                    int childId;
                    NavGraph parent;
                    do {
                        childId = destination.y;
                        parent = destination.s;
                        destination = parent;
                        // Reaching the root without such a parent leaves nowhere to go up to, so
                        // the click does nothing.
                        if (destination == null) {
                            return;
                        }
                    } while (parent.C == childId);
                    Bundle bundle = new Bundle();
                    Activity launchActivity = navController.b;
                    if (launchActivity != null && launchActivity.getIntent() != null) {
                        // The launch intent is passed on only when it carries data, along with the
                        // arguments from a matching deep link.
                        if (navController.b.getIntent().getData() != null) {
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                            NavGraph graph = navController.c;
                            Intent launchIntent = navController.b.getIntent();
                            NavDestination.DeepLinkMatch match = graph.o(new NavDeepLinkRequest(launchIntent));
                            if (match != null) {
                                bundle.putAll(match.r.e(match.s));
                            }
                        }
                    }
                    NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
                    int parentId = destination.y;
                    // The new stack holds only the parent graph, so earlier destinations are
                    // dropped.
                    deepLinkBuilder.d.clear();
                    deepLinkBuilder.d.add(new NavDeepLinkBuilder.DeepLinkDestination(parentId, null));
                    if (deepLinkBuilder.c != null) {
                        deepLinkBuilder.c();
                    }
                    // Stored under the same deepLinkExtras key that the deep-link branch below
                    // reads back.
                    deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                    deepLinkBuilder.a().g();
                    Activity hostActivity = navController.b;
                    // Without a host activity there is nothing to finish.
                    if (hostActivity == null) {
                        return;
                    }
                    hostActivity.finish();
                    return;
                }
                if (navController.f) {
                    // Opened from a deep link: rebuild the back stack without its last destination
                    Intent deepLinkIntent = navController.b.getIntent();
                    Bundle deepLinkBundle = deepLinkIntent.getExtras();
                    int[] deepLinkIds = deepLinkBundle.getIntArray("android-support-nav:controller:deepLinkIds");
                    ArrayList ids = new ArrayList<>(deepLinkIds.length);
                    for (int deepLinkId : deepLinkIds) {
                        ids.add(Integer.valueOf(deepLinkId));
                    }
                    ArrayList deepLinkArgs = deepLinkBundle.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int lastId = ((Number) ci.q_2.i(ids)).intValue();
                    if (deepLinkArgs != null) {
                        // deepLinkArgs gets the same call as ids, keeping both lists aligned by
                        // position for the loop below.
                        ci.q_2.i(deepLinkArgs);
                    }
                    if (!ids.isEmpty()) {
                        NavDestination lastDestination = navController.d(navController.h(), lastId);
                        int resolvedId = lastDestination instanceof NavGraph ? NavGraph.F.a((NavGraph) lastDestination).y : lastId;
                        NavDestination current = navController.f();
                        // The stack is rebuilt only when the resolved id equals the current
                        // destination; otherwise the click does nothing.
                        if (current != null && resolvedId == current.y) {
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                            // The original intent is kept under deepLinkIntent, and previously
                            // saved extras are merged in, replacing keys with the same name.
                            Bundle deepLinkExtras = i.d_2.b(new bi.j_2<>("android-support-nav:controller:deepLinkIntent", deepLinkIntent));
                            Bundle savedExtras = deepLinkBundle.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (savedExtras != null) {
                                deepLinkExtras.putAll(savedExtras);
                            }
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                            int index = 0;
                            for (Object idValue : ids) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    ci.l_2.f();
                                    throw null;
                                }
                                int destinationId = ((Number) idValue).intValue();
                                // Arguments pair with ids by position; a null list gives every
                                // destination null arguments.
                                Bundle args = deepLinkArgs == null ? null : (Bundle) deepLinkArgs.get(index);
                                builder.d.add(new NavDeepLinkBuilder.DeepLinkDestination(destinationId, args));
                                if (builder.c != null) {
                                    builder.c();
                                }
                                index = nextIndex;
                            }
                            builder.a().g();
                            Activity relaunchedActivity = navController.b;
                            if (relaunchedActivity != null) {
                                relaunchedActivity.finish();
                            }
                        }
                    }
                }
                return;
            // Kind 7 and any other value reach this branch.
            default:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.onBackPressed();
                return;
        }
    }

    public ClickHandler(Snackbar snackbar) {
        this.kind = 1;
        this.target = snackbar;
    }

    public ClickHandler(FinishCompressDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public ClickHandler(CompressAllActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickHandler(NotificationActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ClickHandler(ProgressCompressFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public ClickHandler(WebViewActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public ClickHandler(WarningDialogFragment dialog) {
        this.kind = 3;
        this.target = dialog;
    }

    public ClickHandler(FeedbackFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }
}
