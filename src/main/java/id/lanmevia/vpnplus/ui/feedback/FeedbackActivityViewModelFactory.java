package id.lanmevia.vpnplus.ui.feedback;

import androidx.activity.ComponentActivity;

import ki.a_2;

import li.g_2;

/**
 * This supplies the view-model factory on demand. The activity is passed as both arguments to
 * companion.a.
 */
public final class FeedbackActivityViewModelFactory extends g_2 implements a_2 {

    public final ComponentActivity activity;

    @Override
    public Object b() {
        zj.a_2.a_3 companion = zj.a_2.c;
        ComponentActivity activity = this.activity;
        return companion.a(activity, activity);
    }

    public FeedbackActivityViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

}
