package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import java.util.Objects;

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
        ProgressCompressFragment fragment = this;

        // The first getValue parses the argument bundle. A fragment created without arguments
        // throws here.
        String sourceFile = ((ProgressCompressFragmentArgs) fragment.args.getValue()).getSourceFile();

        // Uri.parse does not validate its input. A malformed string still yields a Uri, which only
        // fails when it is opened.
        Uri uri = Uri.parse(sourceFile);
        Intrinsics.checkNotNullExpressionValue(uri, "sourceFile");
        Ref.ObjectRef result = new Ref.ObjectRef<>();
        String fileName = ((ProgressCompressFragmentArgs) fragment.args.getValue()).getFileName();
        Intrinsics.checkNotNullExpressionValue(fileName, "args.fileName");

        // Wrap the callback in an observable, switch schedulers and subscribe to it
        io.reactivex.ObservableOnSubscribe<String> call = emitter -> {
            // On the io thread: the picked content Uri becomes a file path the compressor can read.
            String path = paths.UriPathResolver.getPath(fragment.requireContext(), uri);
            if (path == null) throw new java.io.FileNotFoundException("No file for " + uri);
            ProgressObserver.save(fragment, result, path, fileName);
            if (!emitter.isDisposed()) emitter.onNext(path);
            else if (result.element != null) ((java.io.File) result.element).delete();
        };
        io.reactivex.Observable<String> created = io.reactivex.Observable.create(call);
        Scheduler backgroundScheduler = io.reactivex.schedulers.Schedulers.io();
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        // The source runs on backgroundScheduler, and its results are handed to mainScheduler
        // below before the observer receives them.
        io.reactivex.Observable<String> subscribedOn = created.subscribeOn(backgroundScheduler);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = io.reactivex.Flowable.bufferSize();
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        io.reactivex.Observable<String> base = subscribedOn.observeOn(mainScheduler, false, bufferSize);

        ProgressObserver onNext = new ProgressObserver(fragment, fileName, result, uri);
        io.reactivex.internal.observers.LambdaObserver<String> subscribe = new io.reactivex.internal.observers.LambdaObserver<>(onNext, new ErrorCallback(onNext), CompleteCallback.INSTANCE, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribing starts the processing immediately, once for each time the view is created.
        base.subscribe(subscribe);

        io.reactivex.disposables.CompositeDisposable compositeDisposable = fragment.viewDisposables;

        // Tracked in the fragment's disposables, so it is cancelled together with the rest of that
        // container.
        compositeDisposable.add(subscribe);

        ((LoadingBinding) fragment.getBinding()).btnCancel.setOnClickListener(new ClickHandler(fragment));

        OnBackPressedDispatcher onBackPressedDispatcher = fragment.requireActivity().getOnBackPressedDispatcher();

        LifecycleOwner ownerLifecycle = fragment.getViewLifecycleOwner();

        // Enabled from construction, so the back button cannot leave this screen while processing
        // is shown. Only the action button offers a way out.
        OnBackPressedCallback callback = new BackPressCallback();

        // Bound to the view lifecycle owner, so the callback is removed with the view and is not
        // stacked again when the view is re-created.
        onBackPressedDispatcher.addCallback(ownerLifecycle, callback);

        kotlin.jvm.functions.Function0 onOnStatus = new CompressOnStyler();
        kotlin.jvm.functions.Function0 onOffStatus = new CompressOffStyler();
        // Exactly one styler runs. It is chosen once, when the view is created, and a later status
        // change does not restyle the screen.
        if (VpnStatus.isVPNActive()) {
            onOnStatus.invoke();
        } else {
            onOffStatus.invoke();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen (cancel) stops a compression that is still running.
        com.abedelazizshe.lightcompressorlibrary.VideoCompressor.cancel();
        viewDisposables.clear();
        // Cleared after super.onDestroyView, so no cached view references outlive the view.
        this.viewCache5.clear();
    }

    // ----------------------------------------------------------------
    // State
    // ----------------------------------------------------------------
    public static final int DEFAULT_STATE = 0;
    public final kotlin.Lazy viewModelFactory;
    public String statusText;
    public final kotlin.Lazy viewModel;
    public Map<Integer, View> viewCache5 = new LinkedHashMap<>();
    /** The preparation of the video lives as long as the view (not stopped when the app goes to the background). */
    public final io.reactivex.disposables.CompositeDisposable viewDisposables = new io.reactivex.disposables.CompositeDisposable();

    public ProgressCompressFragment() {

        final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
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

            public ViewModelFactoryProvider() {
                super(0);
            }
        }

        ProgressCompressScopeProvider scope = new ProgressCompressScopeProvider(this);
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        // The parameters after the fragment are qualifier, ownerProducer, extrasProducer and
        // factoryProducer. Only the extrasProducer slot gets scope, and the others are null.
        ProgressCompressViewModelProvider vm = new ProgressCompressViewModelProvider(this, (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null, scope, (kotlin.jvm.functions.Function0) null);
        this.viewModel = kotlin.LazyKt.lazy(mode, vm);
        // Starts as an empty string, never null.
        this.statusText = "";
        this.viewModelFactory = kotlin.LazyKt.lazy(new ViewModelFactoryProvider());
        // NavArgsLazy reads the bundle only on first access, so constructing the fragment does not
        // need its arguments yet.
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProgressCompressFragmentArgs.class), new ProgressCompressArgsProvider(this));
    }

    @Override
    public void onFirstStart() {

    }

    /**
     * Static accessor that lets helpers outside this class reach the binding.
     */
    public static final LoadingBinding bindingOf(ProgressCompressFragment fragment) {
        return (LoadingBinding) fragment.getBinding();
    }

    @Override
    public void clearViewCache() {
        this.viewCache5.clear();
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
                Activity context = requireActivity();
                Window window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(67108864);
                // setStatusBarColor only takes effect while this flag is set.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorVpnOn));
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
                Activity context = requireActivity();
                Window window = context.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorVpnOff));
                Glide.with(requireContext()).load(R.drawable.bg_media_compress_off).into(getBinding().ivBgLayout);
            } catch (Exception e) {
                // Styling failures are ignored
            }
            return kotlin.Unit.INSTANCE;
        }
    }


}
