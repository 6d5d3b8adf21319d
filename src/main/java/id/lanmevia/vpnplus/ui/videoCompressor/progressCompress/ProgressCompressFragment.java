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
import app.bundle.DispatchingCallback;
import app.bundle.ErrorCallback;
import app.compress.ui.ClickHandler;
import app.databinding.LoadingBinding;
import app.media2.VideoSaver;
import app.observer.ProgressObserver;

import com.bumptech.glide.Glide;

import compress.progress.ProgressCompressFragmentArgs;

import de.blinkt.openvpn.core.n_2;

import app.rx.i_2;

import id.lanmevia.vpnplus.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import li.g_2;
import li.k_2;
import li.l_2;

import r3.a_2;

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
        a_2.e(uri, "sourceFile");
        k_2 result = new k_2<>();
        String fileName = ((ProgressCompressFragmentArgs) fragment.args.getValue()).getFileName();
        a_2.e(fileName, "args.fileName");

        // Wrap the callback in an observable, switch schedulers and subscribe to it
        DispatchingCallback call = new DispatchingCallback(fragment, uri);
        qh.b_2 created = new qh.b_2<>(call);
        i_2 backgroundScheduler = wh.a_2.b;
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        // The source runs on backgroundScheduler, and its results are handed to mainScheduler
        // below before the observer receives them.
        qh.g_2 subscribedOn = new qh.g_2<>(created, backgroundScheduler);
        i_2 mainScheduler = hh.a_2.a;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = gh.b_2.a;
        mh.b_2.a(bufferSize, "bufferSize");
        gh.d_2 base = new qh.d_2<>(subscribedOn, mainScheduler, false, bufferSize);

        ProgressObserver onNext = new ProgressObserver(fragment, fileName, result, uri);
        oh.b_2 subscribe = new oh.b_2<>(onNext, ErrorCallback.INSTANCE, CompleteCallback.INSTANCE, mh.a_2.c);
        // Subscribing starts the processing immediately, once for each time the view is created.
        base.a(subscribe);

        ih.a_2 compositeDisposable = fragment.disposables;

        // Tracked in the fragment's disposables, so it is cancelled together with the rest of that
        // container.
        compositeDisposable.c(subscribe);

        ((LoadingBinding) fragment.getBinding()).actionButton.setOnClickListener(new ClickHandler(fragment));

        OnBackPressedDispatcher onBackPressedDispatcher = fragment.requireActivity().getOnBackPressedDispatcher();

        LifecycleOwner ownerLifecycle = fragment.getViewLifecycleOwner();

        // Enabled from construction, so the back button cannot leave this screen while processing
        // is shown. Only the action button offers a way out.
        OnBackPressedCallback callback = new BackPressCallback();

        // Bound to the view lifecycle owner, so the callback is removed with the view and is not
        // stacked again when the view is re-created.
        onBackPressedDispatcher.addCallback(ownerLifecycle, callback);

        ki.a_2 onOnStatus = new CompressOnStyler();
        ki.a_2 onOffStatus = new CompressOffStyler();
        // Exactly one styler runs. It is chosen once, when the view is created, and a later status
        // change does not restyle the screen.
        if (n_2.e()) {
            onOnStatus.b();
        } else {
            onOffStatus.b();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so no cached view references outlive the view.
        this.viewCache5.clear();
    }

    // ----------------------------------------------------------------
    // State
    // ----------------------------------------------------------------
    public static final int DEFAULT_STATE = 0;
    public final bi.e_2 viewModelFactory;
    public String statusText;
    public final bi.e_2 viewModel;
    public Map<Integer, View> viewCache5 = new LinkedHashMap<>();

    public ProgressCompressFragment() {

        final class ViewModelFactoryProvider extends g_2 implements ki.a_2 {
            @Override
            public Object b() {
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // this provider may only run after attachment.
                Context applicationContext = requireActivity().getApplicationContext();
                a_2.e(applicationContext, "requireActivity().applicationContext");

                Application application = requireActivity().getApplication();
                a_2.e(application, "requireActivity().application");

                return new VideoSaver(applicationContext, application);
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }

        ProgressCompressScopeProvider scope = new ProgressCompressScopeProvider(this);
        bi.g_2 mode = bi.g_2.NONE;
        // The parameters after the fragment are qualifier, ownerProducer, extrasProducer and
        // factoryProducer. Only the extrasProducer slot gets scope, and the others are null.
        ProgressCompressViewModelProvider vm = new ProgressCompressViewModelProvider(this, (lk.a_2) null, (ki.a_2) null, scope, (ki.a_2) null);
        this.viewModel = bi.f_2.a(mode, vm);
        // Starts as an empty string, never null.
        this.statusText = "";
        this.viewModelFactory = bi.f_2.b(new ViewModelFactoryProvider());
        // NavArgsLazy reads the bundle only on first access, so constructing the fragment does not
        // need its arguments yet.
        this.args = new NavArgsLazy<>(l_2.a(ProgressCompressFragmentArgs.class), new ProgressCompressArgsProvider(this));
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
    public ki.q_2<LayoutInflater, ViewGroup, Boolean, LoadingBinding> createInflater() {
        return ProgressCompressBindingInflater.INSTANCE;
    }

    /**
     * Applies the on-state status bar color and background image.
     */
    public final class CompressOnStyler extends g_2 implements ki.a_2 {

        public CompressOnStyler() {
            super(0);
        }

        @Override
        public Object b() {

            // Guarded because requireActivity, requireContext and getBinding can throw once the
            // fragment is detached. In that case the screen is simply left unstyled.
            try {
                Activity context = requireActivity();
                Window window = context.getWindow();
                a_2.e(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(67108864);
                // setStatusBarColor only takes effect while this flag is set.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(f0.b_2.b(context, R.color.colorVpnOn));
                Glide.with(requireContext()).load(R.drawable.bg_media_compress_on).into(getBinding().imageView);

            } catch (Exception e) {
                // Styling failures are ignored
            }
            return bi.q_2.a;

        }
    }

    /**
     * Applies the off-state status bar color and background image. It is the counterpart of
     * CompressOnStyler.
     */
    public final class CompressOffStyler extends g_2 implements ki.a_2 {

        public CompressOffStyler() {
            super(0);
        }

        @Override
        public Object b() {
            try {
                Activity context = requireActivity();
                Window window = context.getWindow();
                a_2.e(window, "activity.window");
                // Drop the translucent status bar and draw the system bar background
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(f0.b_2.b(context, R.color.colorVpnOff));
                Glide.with(requireContext()).load(R.drawable.bg_media_compress_off).into(getBinding().imageView);
            } catch (Exception e) {
                // Styling failures are ignored
            }
            return bi.q_2.a;
        }
    }


}
