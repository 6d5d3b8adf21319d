/*
 * Saves the checkbox value it is invoked with as the "dialog_result" preference of the activity's
 * session and logs it under the activity's tag; as a one-argument Kotlin lambda it returns Unit.
 */
package app.result;

import android.util.Log;

import id.lanmevia.imageapp.ui.result.ResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import session.AppSession;

public final class DialogResultSaver extends Lambda implements Function1 {
    public final ResultActivity activity;

    public DialogResultSaver(ResultActivity resultActivity) {
        super(1);
        this.activity = resultActivity;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Boolean argument throws ClassCastException; null fails at booleanValue.
        Boolean it = (Boolean) o;
        ResultActivity resultActivity = this.activity;
        AppSession prefs = resultActivity.getPrefs();
        prefs.editor.putBoolean("dialog_result", it.booleanValue());
        prefs.editor.apply();
        Log.d(resultActivity.tag, "checkbox dialog " + it);
        return Unit.INSTANCE;
    }
}
