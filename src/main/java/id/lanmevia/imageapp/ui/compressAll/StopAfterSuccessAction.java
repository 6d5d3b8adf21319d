package id.lanmevia.imageapp.ui.compressAll;

import androidx.cardview.widget.CardView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import id.lanmevia.vpnplus.R;

import kotlin.jvm.internal.Lambda;

/**
 * This is custom action that stop the progress after success showing the
 * {@code FinishCompressDialog}.
 */
public final class StopAfterSuccessAction extends Lambda implements Function0 {
  /**
   * Finished by invoke; the steps match the activity's own FinishDialogAction.
   */
  public final CompressAllActivity activity;

  @Override
  public Object invoke() {
    CompressAllActivity activity = this.activity;
    ((CardView) activity.findCachedView(R.id.btnCancelCompressAll)).setClickable(false);
    // Cancel becomes unclickable first, so it cannot fire while finishToMain runs.
    activity.finishToMain();
    return Unit.INSTANCE;
  }

  public StopAfterSuccessAction(CompressAllActivity activity) {
    super(0);
    this.activity = activity;
  }
}
