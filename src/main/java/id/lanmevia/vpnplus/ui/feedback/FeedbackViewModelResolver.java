package id.lanmevia.vpnplus.ui.feedback;

import androidx.activity.ComponentActivity;

import ki.a_2;

import li.g_2;
import li.l_2;

/**
 * This resolves FeedbackViewModel for the activity on demand. The qualifier and the three
 * producers are forwarded unchanged, including nulls.
 */
public final class FeedbackViewModelResolver extends g_2 implements a_2 {
    public final ComponentActivity activity;
    public final lk.a_2 qualifier;
    public final a_2 storeProducer;
    public final a_2 extrasProducer;
    public final a_2 factoryProducer;

    @Override
    public Object b() {
        return e.g_2.l(this.activity, this.qualifier, this.storeProducer, this.extrasProducer, l_2.a(FeedbackViewModel.class), this.factoryProducer);
    }

    public FeedbackViewModelResolver(ComponentActivity componentActivity, lk.a_2 qualifier, a_2 action, a_2 action2, a_2 action3) {
        super(0);
        this.activity = componentActivity;
        this.qualifier = qualifier;
        this.storeProducer = action;
        this.extrasProducer = action2;
        this.factoryProducer = action3;
    }


}
