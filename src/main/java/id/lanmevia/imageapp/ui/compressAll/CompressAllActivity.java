/*
 * Shows the progress of compressing all media and moves the run's callbacks onto the main thread.
 * onCreate registers the activity as CompressAllProcess.publisher, starts CompressAllService only
 * when no tagged work is running or queued and no work id is stored, and picks the background and
 * status colour from the VPN state. onProgress and onComplete switch to the main dispatcher
 * through ProgressCollector and SuccessCollector, which update the percentage and bar or show the
 * finish dialog. A successful run sets navigateOnResume so onResume can show the dialog again, and
 * either finish action calls finishToMain, which clears the flag and returns to MainActivity.
 * onDestroy drops the publisher reference only if it still points here.
 */
package id.lanmevia.imageapp.ui.compressAll;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.work.WorkInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import enums.EnumOrdinals;

import com.google.firebase.ktx.Firebase;

import compress.model.MediaImage;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.common.util.concurrent.ListenableFuture;


import kotlin.jvm.internal.Lambda;

import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import app.compress.ui.ClickHandler;
import app.compress.ui.CompressAllProcess;
import app.compress.ui.CompressWorkUtil;
import app.compress.ui.CompressAllPublisher;

import app.media.CompactNumberFormat;
import app.dialog.FinishCompressDialog;
import util.Exceptions;
import session.AppSession;

/**
 * Screen for the compress-all run; receives progress and success callbacks through CompressAllPublisher
 * and switches them to the main thread.
 */
public final class CompressAllActivity extends AppCompatActivity implements CompressAllPublisher {
  /**
   * Views already found, keyed by id; filled by findCachedView and never cleared, so entries live
   * as long as the activity.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Set true by SuccessCollector and false by finishToMain; onResume reads it to decide whether
   * the finish dialog must be shown again.
   */
  public boolean navigateOnResume = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_compress_all);

    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    ParametersBuilder params = new ParametersBuilder();
    Locale locale = Locale.getDefault();
    String action = "click".toLowerCase(locale);
    params.param("action", action);
    params.param("view_name", "");
    // Logged on each onCreate, so a screen recreated after a configuration change logs the event
    // again.
    analytics.logEvent("startcompress_all", params.getBundle());

    // Registered before the work lookup and service start, so callbacks from the run reach this
    // screen; a newer instance overwrites the reference.
    CompressAllProcess.publisher = this;

    // Look up the work already registered under the compress-all tag
    Context context = getApplicationContext();
    WorkManager instance = WorkManager.getInstance(context);

    // get() below blocks until this query finishes, and only then is the service start decided.
    ListenableFuture<List<WorkInfo>> listenableFuture = instance.getWorkInfosByTag("LanmeviaCompressAllUtil");
    boolean isWorkScheduled = false;

    try {
      List<WorkInfo> workInfoList = listenableFuture.get();
      for (WorkInfo workInfo : workInfoList) {
        WorkInfo.State state = workInfo.getState();
        // A running or enqueued WorkInfo anywhere in the list sets the flag. An empty list leaves
        // it false.
        isWorkScheduled = isWorkScheduled || state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
      }

    } catch (ExecutionException e) {
      // A failed or interrupted query leaves isWorkScheduled false, so the start below then
      // depends only on CompressWorkUtil.workId.
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Both checks must pass: with any work RUNNING or ENQUEUED under the tag, or a stored workId,
    // no StartWorker intent is sent.
    if (!isWorkScheduled && (CompressWorkUtil.workId == null)) {
      Intent intent = new Intent(getApplicationContext(), CompressAllService.class);
      intent.setAction("StartWorker");
      startService(intent);
    }

    LottieAnimationView animationViewCompressAll =
        (LottieAnimationView) findCachedView(R.id.animation_view_compress_all);
    // The hardware layer stays on while the animation plays; finishToMain sets it back to none
    // when it cancels the animation.
    animationViewCompressAll.setLayerType(LottieAnimationView.LAYER_TYPE_HARDWARE, null);
    animationViewCompressAll.playAnimation();

    // Shows state 1 until the first onProgress call sets state 2.
    setCompressState(1);

    ((CardView) findCachedView(R.id.btnCancelCompressAll))
        .setOnClickListener(new ClickHandler(this));

    int statusColor;
    // First read of sessionDelegate, which resolves AppSession here. The VPN state picks both the
    // background and the status colour.
    if (((AppSession) sessionDelegate.getValue()).isVpnOn()) {
      ((AppCompatImageView) findCachedView(R.id.iv_bg_layout))
          .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_media_compress_on));
      statusColor = R.color.colorVpnOn;
    } else {
      ((AppCompatImageView) findCachedView(R.id.iv_bg_layout))
          .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_media_compress_off));
      statusColor = R.color.colorVpnOff;
    }
    Exceptions.applyThemeColor(this, this, statusColor);
  }

  /**
   * Created with the activity but resolved only on the first getValue, under a lock, so the
   * AppSession lookup runs at most once.
   */
  public final Lazy sessionDelegate = LazyKt.lazy(
      LazyThreadSafetyMode.SYNCHRONIZED,
      new AppSessionResolver(this, null, null));

  @Override
  public void onResume() {
    super.onResume();
    // Set only by a successful run, so the dialog reappears if it was dismissed without its button;
    // one still shown, or restored with the activity, is not stacked again.
    if (navigateOnResume && getSupportFragmentManager().findFragmentByTag("CompressAllActivity") == null) {
      FinishCompressDialog finishCompressDialog =
          new FinishCompressDialog(new FinishDialogAction());
      // The tag equals the simple class name that SuccessCollector uses, so the lookup above finds
      // a dialog shown by either path.
      finishCompressDialog.show(getSupportFragmentManager(), "CompressAllActivity");
    }
  }

  @Override
  public void onDestroy() {
    // The run outlives this screen: its callbacks go to no screen until one is opened again.
    if (CompressAllProcess.publisher == this) {
      CompressAllProcess.publisher = null;
    }
    super.onDestroy();
  }

  /**
   * Action for the finish dialog: disables the cancel button and returns to the main screen.
   */
  private final class FinishDialogAction extends Lambda implements Function0 {
    FinishDialogAction() {
      super(0);
    }

    @Override
    public Object invoke() {
      // Makes the cancel card unclickable before the screen finishes, so it no longer responds
      // while closing.
      CompressAllActivity activity = CompressAllActivity.this;
      ((CardView) activity.findCachedView(R.id.btnCancelCompressAll)).setClickable(false);
      activity.finishToMain();
      return Unit.INSTANCE;
    }
  }

  /**
   * Finish the process.
   */
  public final void finishToMain() {
    // Cleared first so onResume no longer reopens the finish dialog.
    navigateOnResume = false;
    LottieAnimationView animationViewCompressAll =
        (LottieAnimationView) findCachedView(R.id.animation_view_compress_all);
    animationViewCompressAll.setLayerType(LottieAnimationView.LAYER_TYPE_NONE, null);
    animationViewCompressAll.cancelAnimation();
    // MainActivity is started and this activity finished, so back navigation does not return here.
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * Returns the view with the given id, caching it after the first lookup.
   */
  public android.view.View findCachedView(int viewId) {
    Map<Integer, View> cache = this.viewCache;
    View child = cache.get(Integer.valueOf(viewId));
    // On a miss the delegate's findViewById is used; a null result is not stored, so a missing id
    // is searched again on each call and null is returned.
    if (child == null) {
      View view = getDelegate().findViewById(viewId);
      if (view == null) {
        child = null;
      } else {
        cache.put(Integer.valueOf(viewId), view);
        child = view;
      }
    }
    return child;
  }

  @Override
  public Object onProgress(int progress, int total, Continuation<? super Unit> continuation) {
    // The progress values are captured in a ProgressCollector run on the main dispatcher; if
    // withContext suspends, the COROUTINE_SUSPENDED marker is passed up so the caller resumes
    // later, otherwise Unit is returned.
    Object result = BuildersKt.withContext(Dispatchers.getMain(),
        new ProgressCollector(progress, total, null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  private final class ProgressCollector extends SuspendLambda
      implements Function2<Object, Object, Object> {
    private final int progress;
    private final int total;

    ProgressCollector(int progress, int total, Continuation continuation) {
      // The null continuation given by onProgress is replaced in the instances built by create and
      // invoke.
      super(2, continuation);
      this.progress = progress;
      this.total = total;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Copies progress and total into a new instance bound to the given continuation; the value
      // argument is ignored.
      return (Continuation<Unit>) (Continuation) new ProgressCollector(progress, total, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh collector and runs its body directly, ignoring the scope argument.
      return new ProgressCollector(progress, total, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CompressAllActivity activity = CompressAllActivity.this;
      // Every progress call sets state 2 again, so the first one leaves the calculating state.
      activity.setCompressState(2);

      Log.v("CompressPercentage", "progress: " + progress + " | total: " + total);

      // Example: progress 3 of total 12 gives 3.0 / 12 * 100 = 25.0. The double cast avoids
      // integer division, which would give 0; with total 0 the result is NaN or Infinity rather
      // than an exception.
      double percentage = (double) (progress) / total * 100;

      AppCompatTextView tvCompressAllPercentage =
          (AppCompatTextView) findCachedView(R.id.tvCompressAllPercentage);
      // %% adds a literal percent sign after the number returned by formatWithoutDecimals.
      String s = String.format("%s%%", CompactNumberFormat.formatWithoutDecimals(percentage));
      tvCompressAllPercentage.setText(s);

      ContentLoadingProgressBar progressCompressAll =
          (ContentLoadingProgressBar) findCachedView(R.id.progressCompressAll);
      // Max is set before progress so setProgress is not clamped to an earlier max; with total 12
      // and progress 3 the bar is a quarter full.
      progressCompressAll.setMax(total);
      progressCompressAll.setProgress(progress);
      // onProgress ignores this return value and returns Unit itself unless suspended.
      return progressCompressAll;
    }
  }

  @Override
  public Object onComplete(ArrayList<MediaImage>[] results, Continuation<? super Unit> continuation) {
    // The results array is not handed to the collector; the success path uses no image data.
    Object result = BuildersKt.withContext(Dispatchers.getMain(), new SuccessCollector(null), continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  private final class SuccessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    SuccessCollector(Continuation continuation) {
      super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SuccessCollector(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
      SuccessCollector collector = new SuccessCollector((Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // Runs the body and returns Unit whatever invokeSuspend returns.
      collector.invokeSuspend(unit);
      return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // An IllegalStateException from this block is swallowed; because navigateOnResume is set
      // first, onResume still shows the dialog later.
      try {
        navigateOnResume = true;
        setCompressState(3);
        final StopAfterSuccessAction stopAfterSuccessAction =
            new StopAfterSuccessAction(CompressAllActivity.this);
        FinishCompressDialog finishCompressDialog = new FinishCompressDialog(stopAfterSuccessAction);
        // getSimpleName gives CompressAllActivity, the tag that onResume checks before showing its
        // own dialog.
        finishCompressDialog.show(getSupportFragmentManager(), CompressAllActivity.this.getClass().getSimpleName());
      } catch (IllegalStateException ignored) {
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Shows the texts for a state: 1 calculating, 2 compressing with progress,
   * 3 completed, 4 stopped.
   */
  public final void setCompressState(int state) {
    // The switch is on EnumOrdinals.ordinal(state), not on state itself; an ordinal outside 0 to 3
    // matches no case and leaves every view's visibility as it was.
    switch (EnumOrdinals.ordinal(state)) {
      // Case 0 shows the wait text and the calculating text and hides the compressing group and
      // both end texts.
      case 0:
        ((AppCompatTextView) findCachedView(R.id.tvPleaseWaitWhileCompressing))
            .setVisibility(View.VISIBLE);
        ((Group) findCachedView(R.id.groupCompressing)).setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvFenneNexAll))
            .setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvStoppedCompressAll))
            .setVisibility(View.GONE);
        findCachedView(R.id.tvCalculateCompressAll).setVisibility(View.VISIBLE);
        break;
      // Case 1 keeps the wait text and shows the compressing group, hiding the calculating and end
      // texts.
      case 1:
        ((AppCompatTextView) findCachedView(R.id.tvPleaseWaitWhileCompressing))
            .setVisibility(View.VISIBLE);
        ((AppCompatTextView) findCachedView(R.id.tvCalculateCompressAll))
            .setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvFenneNexAll))
            .setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvStoppedCompressAll))
            .setVisibility(View.GONE);
        ((Group) findCachedView(R.id.groupCompressing)).setVisibility(View.VISIBLE);
        break;
      // Case 2 hides every other text and the group, leaving only tvFenneNexAll visible.
      case 2:
        ((AppCompatTextView) findCachedView(R.id.tvPleaseWaitWhileCompressing))
            .setVisibility(View.GONE);
        ((Group) findCachedView(R.id.groupCompressing)).setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvCalculateCompressAll))
            .setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvStoppedCompressAll))
            .setVisibility(View.GONE);
        findCachedView(R.id.tvFenneNexAll).setVisibility(View.VISIBLE);
        break;
      // Case 3 likewise leaves only tvStoppedCompressAll visible.
      case 3:
        ((AppCompatTextView) findCachedView(R.id.tvPleaseWaitWhileCompressing))
            .setVisibility(View.GONE);
        ((Group) findCachedView(R.id.groupCompressing)).setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvCalculateCompressAll))
            .setVisibility(View.GONE);
        ((AppCompatTextView) findCachedView(R.id.tvFenneNexAll))
            .setVisibility(View.GONE);
        findCachedView(R.id.tvStoppedCompressAll).setVisibility(View.VISIBLE);
        break;
    }
  }
}
