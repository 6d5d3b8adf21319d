package app.feedback;

import functions.Action;

import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;

import jvm.Lambda;

import stdlib.Unit;

/**
 * Zero-argument action, hence super(0), that runs resetAppearance on the held activity and returns
 * Unit.
 */
public final class ResetAppearanceAction extends Lambda implements Action {
    public final FeedbackActivity activity;

    public ResetAppearanceAction(FeedbackActivity feedbackActivity) {
        super(0);
        this.activity = feedbackActivity;
    }

    @Override
    public Object invoke() {
        FeedbackActivity.resetAppearance(this.activity);
        return Unit.INSTANCE;
    }
}
