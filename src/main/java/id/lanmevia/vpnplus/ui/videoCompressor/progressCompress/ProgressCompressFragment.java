package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;

import app.binding.BaseFragmentBinding;
import app.bundle.CompleteCallback;
import app.bundle.ErrorCallback;
import app.compress.ui.ClickHandler;
import app.databinding.LoadingBinding;
import app.media2.VideoSaver;
import app.observer.ProgressObserver;

import com.bumptech.glide.Glide;

import compress.progress.ProgressCompressFragmentArgs;

import de.blinkt.openvpn.core.VpnStatus;

import io.reactivex.Scheduler;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that runs the processing of the selected media and shows its progress.
 *
 *  • Receives source media metadata through [ProgressCompressFragmentArgs]
 *  • Reports the processing results to [ProgressObserver]
 *  • Allows user cancellation through the action button
 *  • Consumes back presses while it is shown
 *  • Styles the status bar and background according to the VPN state
 */
public final class ProgressCompressFragment
        extends BaseFragmentBinding<LoadingBinding> {

    // ----------------------------------------------------------------
    // Navigation arguments
    // ----------------------------------------------------------------

    /**
     * Arguments containing the source media URI and file name.
     */
    public final NavArgsLazy<ProgressCompressFragmentArgs> args;

    // ----------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------

    /**
     * Called once when the view hierarchy becomes available.
     *
     * Starts processing the source media, wires the cancel button and
     * back press handling and styles the screen for the VPN state.
     */
    @Override
    public void onViewCreatedOnce() {
        // The first getValue parses the argument bundle. A fragment created without arguments
        // throws here.
        String sourceFile = args.getValue().getSourceFile();

        // Uri.parse does not validate its input. A malformed string still yields a Uri, which only
        // fails when it is opened.
        Uri uri = Uri.parse(sourceFile);
        Ref.ObjectRef result = new Ref.ObjectRef<>();
        String fileName = args.getValue().getFileName();

        // Wrap the callback in an observable, switch schedulers and subscribe to it
        io.reactivex.ObservableOnSubscribe<String> resolvePath = emitter -> {
            // On the io thread: the picked content Uri becomes a file path the compressor can read.
            String path = paths.UriPathResolver.getPath(requireContext(), uri);
            if (path == null) throw new java.io.FileNotFoundException("No file for " + uri);
            ProgressObserver.save(this, result, path, fileName);
            if (!emitter.isDisposed()) emitter.onNext(path);
            else if (result.element != null) ((java.io.File) result.element).delete();
        };
        io.reactivex.Observable<String> created = io.reactivex.Observable.create(resolvePath);
        Scheduler backgroundScheduler = io.reactivex.schedulers.Schedulers.io();
        // The source runs on backgroundScheduler, and its results are handed to mainScheduler
        // below before the observer receives them.
        io.reactivex.Observable<String> subscribedOn = created.subscribeOn(backgroundScheduler);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.Observable<String> observedOn = subscribedOn.observeOn(mainScheduler);

        ProgressObserver progressObserver = new ProgressObserver(this, fileName, result, uri);
        io.reactivex.internal.observers.LambdaObserver<String> observer = new io.reactivex.internal.observers.LambdaObserver<>(progressObserver, new ErrorCallback(progressObserver), CompleteCallback.INSTANCE, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribing starts the processing immediately, once for each time the view is created.
        observedOn.subscribe(observer);

        // Tracked in the fragment's disposables, so it is cancelled together with the rest of that
        // container.
        viewDisposables.add(observer);

        getBinding().btnCancel.setOnClickListener(new ClickHandler(this));

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Enabled from construction, so the back button cannot leave this screen while processing
        // is shown. Only the action button offers a way out.
        OnBackPressedCallback callback = new BackPressCallback();

        // Bound to the view lifecycle owner, so the callback is removed with the view and is not
        // stacked again when the view is re-created.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback);

        kotlin.jvm.functions.Function0 onStyler = new CompressOnStyler();
        kotlin.jvm.functions.Function0 offStyler = new CompressOffStyler();
        // Exactly one styler runs. It is chosen once, when the view is created, and a later status
        // change does not restyle the screen.
        if (VpnStatus.isVPNActive()) {
            onStyler.invoke();
        } else {
            offStyler.invoke();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen (cancel) stops a compression that is still running.
        com.abedelazizshe.lightcompressorlibrary.VideoCompressor.cancel();
        viewDisposables.clear();
        // Cleared after super.onDestroyView, so no cached view references outlive the view.
        this.viewCache.clear();
    }

    // ----------------------------------------------------------------
    // State
    // ----------------------------------------------------------------
    public final kotlin.Lazy videoSaver;
    public String outputPath;
    public final kotlin.Lazy viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /** The preparation of the video lives as long as the view (not stopped when the app goes to the background). */
    public final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();

    public ProgressCompressFragment() {

        final class VideoSaverProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // this provider may only run after attachment.
                Context applicationContext = requireActivity().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");

                Application application = requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

                return new VideoSaver(applicationContext, application);
            }

            public VideoSaverProvider() {
                super(0);
            }
        }

        ProgressCompressScopeProvider owner = new ProgressCompressScopeProvider(this);
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        // The parameters after the fragment are qualifier, state, owner and parameters. Only the
        // owner slot gets a producer, and the others are null.
        ProgressCompressViewModelProvider viewModelProvider = new ProgressCompressViewModelProvider(this, null, null, owner, null);
        this.viewModel = kotlin.LazyKt.lazy(mode, viewModelProvider);
        // Starts as an empty string, never null.
        this.outputPath = "";
        this.videoSaver = kotlin.LazyKt.lazy(new VideoSaverProvider());
        // NavArgsLazy reads the bundle only on first access, so constructing the fragment does not
        // need its arguments yet.
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProgressCompressFragmentArgs.class), new ProgressCompressArgsProvider(this));
    }

    @Override
    public void onFirstStart() {

    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, LoadingBinding> createInflater() {
        return ProgressCompressBindingInflater.INSTANCE;
    }

    /**
     * Applies the on-state status bar color and background image.
     */
    public final class CompressOnStyler extends Lambda implements kotlin.jvm.functions.Function0 {

        public CompressOnStyler() {
            super(0);
        }

        @Override
        public Object invoke() {

            // Guarded because requireActivity, requireContext and getBinding can throw once the
            // fragment is detached. In that case the screen is simply left unstyled.
            try {
                Activity activity = requireActivity();
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setStatusBarColor only takes effect while this flag is set.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorVpnOn));
                Glide.with(requireContext()).load(R.drawable.bg_media_compress_on).into(getBinding().ivBgLayout);

            } catch (Exception e) {
                // Styling failures are ignored
            }
            return kotlin.Unit.INSTANCE;

        }
    }

    /**
     * Applies the off-state status bar color and background image. It is the counterpart of
     * CompressOnStyler.
     */
    public final class CompressOffStyler extends Lambda implements kotlin.jvm.functions.Function0 {

        public CompressOffStyler() {
            super(0);
        }

        @Override
        public Object invoke() {
            try {
                Activity activity = requireActivity();
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorVpnOff));
                Glide.with(requireContext()).load(R.drawable.bg_media_compress_off).into(getBinding().ivBgLayout);
            } catch (Exception e) {
                // Styling failures are ignored
            }
            return kotlin.Unit.INSTANCE;
        }
    }


}
