/*
 * Shows the outcome of an image operation. onCreate reads two Gson-encoded image lists from the
 * AppSession preferences: "result" holds the new images and "old_image" the previous ones. It
 * fills a ResultAdapter with both lists and launches SyncImagesCoroutine on the IO dispatcher with
 * them. Before any coroutine starts, the activity registers itself on the view model as its
 * ResultViewCallbacks, and it shows size figures when onResultLoaded is called. The finish button
 * hands both lists plus the adapter's selection to DeleteImagesCoroutine, while the header, button
 * and status bar colours follow the session's isVpnOn flag.
 */
package id.lanmevia.imageapp.ui.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.compress.CompressImageFragment;

import app.dialog.AttentionReplaceDialog;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

import androidx.appcompat.app.AppCompatActivity;

import file.FileRenamer;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlinx.coroutines.BuildersKt;

import id.lanmevia.imageapp.utils.view.CustomTextView;
import id.lanmevia.vpnplus.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.media.CompactNumberFormat;
import app.media.FileSizeUtils;
import app.media.RatioUtils;

import compress.model.MediaImage;
import compress.model.ImageResult;

import app.result.DeleteImagesCoroutine;
import app.result.DialogResultSaver;
import app.result.ResultAdapter;
import app.result.ResultViewCallbacks;
import result.SyncImagesCoroutine;

import session.AppSession;
import session.ImageListToken;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;
import org.koin.androidx.viewmodel.ViewModelOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultActivity extends AppCompatActivity implements ResultViewCallbacks, View.OnClickListener {
    /**
     * Views looked up by findView, keyed by resource id; only views that were found are stored, so
     * an id that matches nothing is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public final kotlin.Lazy viewModelDelegate;
    public final kotlin.Lazy prefsDelegate;
    public final kotlin.Lazy repositoryDelegate;
    public ResultAdapter adapter;
    /**
     * Replaced in onCreate by the list decoded from the "result" preference, not appended to.
     */
    public ArrayList<MediaImage> newImages;
    /**
     * Replaced in onCreate by the list decoded from the "old_image" preference.
     */
    public ArrayList<MediaImage> oldImages;
    /**
     * Used as the fragment tag whenever the attention dialog is shown.
     */
    public final String tag;

    public final ResultViewModel getViewModel() {
        return (ResultViewModel)this.viewModelDelegate.getValue();
    }

    public final AppSession getPrefs() {
        return (AppSession)this.prefsDelegate.getValue();
    }

    /**
     * The translucent-status flag is cleared and the bar-background flag added because the window
     * only paints a status bar colour when it draws the bar backgrounds itself; colorResId must be
     * a colour resource, resolved through ContextCompat.
     */
    public final void setStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    public ResultActivity() {
        Function0<ViewModelOwner> viewModelOwner = () -> ViewModelOwner.Companion.from(this, this);
        // The view model lazy uses no locking, as in this code it is read only from onCreate and
        // onClick on the main thread; the Koin lookups for AppSession and FileRenamer are
        // synchronized lazies, each resolved on its first getValue.
        this.viewModelDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                () -> ActivityExtKt.getViewModel(this, null, null, viewModelOwner, Reflection.getOrCreateKotlinClass(ResultViewModel.class), null));
        this.prefsDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
                () -> ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null));
        this.repositoryDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
                () -> ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(FileRenamer.class), null, null));
        this.newImages = new ArrayList();
        this.oldImages = new ArrayList();
        this.tag = "ResultActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_result);
        // The attention dialog appears unless "dialog_result" is true; a missing key counts as
        // false, so it shows by default.
        if(!this.getPrefs().preferences.getBoolean("dialog_result", false)) {
            AttentionReplaceDialog dialog = new AttentionReplaceDialog(new DialogResultSaver(this));
            dialog.show(this.getSupportFragmentManager(), this.tag);
        }

        ((AppCompatButton)this.findView(R.id.btn_finish)).setOnClickListener(this);
        ((AppCompatImageView)this.findView(R.id.ivQuestions)).setOnClickListener(this);
        this.setTitle(R.string.summary);
        ResultViewModel viewModel = this.getViewModel();
        // Set before any coroutine is launched and before onClick reads it back through
        // getResultCallback, which throws while it is unset.
        viewModel.resultCallback = this;
        FileRenamer fileRenamer = (FileRenamer)this.repositoryDelegate.getValue();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        adapter = new ResultAdapter(this, fileRenamer, layoutInflater);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView)this.findView(R.id.recyclerview)).setLayoutManager(layoutManager);
        RecyclerView recyclerView = (RecyclerView)this.findView(R.id.recyclerview);
        recyclerView.setAdapter(this.adapter);

        AppSession prefs = this.getPrefs();
        String resultJson = prefs.preferences.getString("result", null);
        ArrayList resultList = new ArrayList();
        // A missing or empty "result" string leaves an empty list; otherwise Gson decodes it with
        // the type from ImageListToken and the result is asserted non-null.
        if(!TextUtils.isEmpty(resultJson)) {
            Object parsed = prefs.getGson().fromJson(resultJson, new ImageListToken().getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, obje\u2026<List<Image>?>() {}.type)");
            resultList = (ArrayList)parsed;
        }
        this.newImages = resultList;

        AppSession oldPrefs = this.getPrefs();
        String oldJson = oldPrefs.preferences.getString("old_image", null);
        ArrayList oldList = new ArrayList();
        // Same decoding as above, for the "old_image" string.
        if(!TextUtils.isEmpty(oldJson)) {
            Object parsedOld = oldPrefs.getGson().fromJson(oldJson, new ImageListToken().getType());
            Intrinsics.checkNotNullExpressionValue(parsedOld, "gson.fromJson(json, obje\u2026<List<Image>?>() {}.type)");
            oldList = (ArrayList)parsedOld;
        }
        this.oldImages = oldList;

        // With no previous images the activity closes without filling the list; finish only
        // schedules closing, so the colour setup below still runs.
        if(this.oldImages.isEmpty()) {
            this.finish();
        } else {
            Iterator<MediaImage> newIterator = this.newImages.iterator();
            while(newIterator.hasNext()) {
                MediaImage image = newIterator.next();
                Log.e("activityResult - New", "id: " + image.id + " || name: " + image.path);
            }

            Iterator<MediaImage> oldIterator = this.oldImages.iterator();
            while(oldIterator.hasNext()) {
                MediaImage oldImage = oldIterator.next();
                Log.e("activityResult - Old", "id: " + oldImage.id + " || name: " + oldImage.path);
            }

            ResultViewModel syncViewModel = this.getViewModel();
            ArrayList<MediaImage> previousList = this.oldImages;
            ArrayList<MediaImage> currentList = this.newImages;
            // The array holds the previous list first, then the current one; the delete launch in
            // onClick uses another order, so each coroutine's indices must be matched to its own
            // launch.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SyncImagesCoroutine(syncViewModel, new ArrayList[]{previousList, currentList}, null));
            ResultAdapter listAdapter = this.adapter;
            // All three adapter lists are cleared before refilling so a repeated onCreate does not
            // leave duplicate entries.
            listAdapter.images.clear();
            listAdapter.oldImages.clear();
            listAdapter.selectedImages.clear();
            listAdapter.images.addAll(currentList);
            listAdapter.oldImages.addAll(previousList);
            // Every current image starts selected, so pressing finish without changes passes the
            // whole new list as the selection.
            listAdapter.selectedImages.addAll(listAdapter.images);
            listAdapter.notifyDataSetChanged();
            ((CustomTextView)this.findView(R.id.tv_total)).setText(String.valueOf(this.oldImages.size()));
            // Lists of different lengths, e.g. 3 old and 2 new images, still fill the adapter and
            // total, and then close the activity.
            if(this.newImages.size() != this.oldImages.size()) {
                this.finish();
            }
        }

        // The VPN flag picks one colour pair for the header, finish button background and status
        // bar.
        int colorResId = 0;
        if(this.getPrefs().isVpnOn()) {
            ((AppCompatImageView)this.findView(R.id.iv_bg_header)).setImageDrawable(ContextCompat.getDrawable(this, R.color.colorVpnOn));
            ((AppCompatButton)this.findView(R.id.btn_finish)).setBackgroundResource(R.drawable.rounded_background_blue);
            colorResId = R.color.colorVpnOn;
        } else {
            ((AppCompatImageView)this.findView(R.id.iv_bg_header)).setImageDrawable(ContextCompat.getDrawable(this, R.color.colorVpnOff));
            ((AppCompatButton)this.findView(R.id.btn_finish)).setBackgroundResource(R.drawable.rounded_background_dark_blue);
            colorResId = R.color.colorVpnOff;
        }

        this.setStatusBarColor(this, colorResId);
    }

    @Override
    @SuppressLint(value={"SetTextI18n"})
    public void onResultLoaded(ImageResult imageResult) {
        Intrinsics.checkNotNullParameter(imageResult, "imageResult");
        Long compressedSize = imageResult.sizeCompressed;
        Intrinsics.checkNotNull(compressedSize);
        // Each size is scaled with the value FileSizeUtils returns for it, printed with
        // formatDecimal given 2, and followed by the matching unit suffix; a null size makes
        // checkNotNull throw.
        int unitIndex = FileSizeUtils.getUnitDivisor(compressedSize);
        double scaledSize = RatioUtils.ratio(imageResult.sizeCompressed, unitIndex);
        ((CustomTextView)this.findView(R.id.tv_compressed)).setText(this.getString(R.string.compressed) + " : " + CompactNumberFormat.formatDecimal(scaledSize, 2) + " " + FileSizeUtils.getUnitSuffix(unitIndex));
        Long originalSize = imageResult.sizeOriginal;
        Intrinsics.checkNotNull(originalSize);
        unitIndex = FileSizeUtils.getUnitDivisor(originalSize);
        scaledSize = RatioUtils.ratio(imageResult.sizeOriginal, unitIndex);
        ((CustomTextView)this.findView(R.id.tv_original)).setText(this.getString(R.string.original) + " : " + CompactNumberFormat.formatDecimal(scaledSize, 2) + " " + FileSizeUtils.getUnitSuffix(unitIndex));
        Long originalForPercent = imageResult.sizeOriginal;
        Intrinsics.checkNotNull(originalForPercent);
        String percentage;
        // A zero original size would divide by zero, so it is shown as 0%.
        if(originalForPercent > 0L) {
            float original = imageResult.sizeOriginal.longValue();
            Long compressed = imageResult.sizeCompressed;
            Intrinsics.checkNotNull(compressed);
            // Share of the original size that was saved (or gained)
            String resultInPercentBase = String.format("%.0f",
                            Float.valueOf(Math.abs(original - compressed.longValue()) / imageResult.sizeOriginal.longValue() * 100)
                    );
            // Example: original 2,000,000 and compressed 500,000 give 1,500,000 / 2,000,000 × 100
            // = 75, shown as "75%"; because of abs, a file that grew from 100 to 120 also shows
            // "20%".
            percentage = resultInPercentBase + '%';
        } else {
            percentage = "0%";
        }

        ((CustomTextView)this.findView(R.id.tv_procentase)).setText(percentage);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Only true is handled: it sets CompressImageFragment's static needsRecompress flag and
        // closes the activity; false does nothing.
        if(isLoading) {
            CompressImageFragment.needsRecompress = true;
            this.finish();
        }
    }

    @Override
    public void onItemChanged(int position) {
    }

    /**
     * Does nothing here, yet onClick still calls it, since the view model's callback is this
     * activity.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Returns null when the layout has no view with this id; callers cast and use the result
     * directly.
     */
    public View findView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View cachedView = cache.get(id);
        if(cachedView == null) {
            cachedView = this.getDelegate().findViewById(id);
            if(cachedView == null) {
                return null;
            }

            cache.put(Integer.valueOf(id), cachedView);
        }

        return cachedView;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int vId = v.getId();
        // Finish passes the adapter's own selectedImages list, not a copy, so later changes to the
        // selection are seen by the coroutine.
        if(vId == R.id.btn_finish) {
            ArrayList<MediaImage> deletedImages = this.adapter.selectedImages;
            ResultViewModel viewModel = this.getViewModel();
            ArrayList<MediaImage> currentImages = this.newImages;
            ArrayList<MediaImage> previousImages = this.oldImages;
            ResultViewCallbacks resultCallback = viewModel.getResultCallback();
            resultCallback.onDismiss();
            // Order here is current list, previous list, then selection, launched in GlobalScope
            // on the IO dispatcher.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteImagesCoroutine(viewModel, this, new ArrayList[]{currentImages, previousImages, deletedImages}, null));
        } else if(vId == R.id.ivQuestions) {
            // Reopens the attention dialog on demand, regardless of the "dialog_result" flag.
            new AttentionReplaceDialog(new DialogResultSaver(this)).show(this.getSupportFragmentManager(), this.tag);
        }
    }
}
