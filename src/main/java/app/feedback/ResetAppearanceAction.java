/*
 * A Kotlin no-argument function that applies the VPN-off theme to the stored FeedbackActivity when
 * it is invoked.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;

import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetAppearanceAction extends Lambda implements Function0 {
    public final FeedbackActivity activity;

    public ResetAppearanceAction(FeedbackActivity feedbackActivity) {
        super(0);
        this.activity = feedbackActivity;
    }

    @Override
    public Object invoke() {
        FeedbackActivity.applyVpnOffTheme(this.activity);
        // Unit is returned because a Function0 must yield a value.
        return Unit.INSTANCE;
    }
}
