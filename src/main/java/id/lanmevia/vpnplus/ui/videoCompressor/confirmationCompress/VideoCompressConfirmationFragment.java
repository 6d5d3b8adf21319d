/*
 * Keeps the chosen video as a Uri in the view model's LiveData. The Uri is seeded once from the
 * activity's intent, observed to redraw the screen through ObserverHandler, and overwritten by
 * videoPickerLauncher when another video comes back. All six buttons share one listener class,
 * told apart by an index. BindingInflater builds the EditBinding that BaseFragmentBinding obtains
 * through createInflater.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.binding.BaseFragmentBinding;
import app.compress.ui.ObserverHandler;
import app.databinding.EditBinding;
import app.databinding.VideoItemBinding;
import app.videocompress.confirm.ConfirmationClickListener;

import com.google.android.material.card.MaterialCardView;

import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import util.Exceptions;

/**
 * Confirmation screen of the video compressor: the chosen video's thumbnail (tap to preview it in
 * the player), the name for the compressed file, replacing the video by picking or recording
 * another one, and the start of the compression (ConfirmationClickListener does the actions).
 */
public final class VideoCompressConfirmationFragment extends BaseFragmentBinding<EditBinding> {

    /** Picked (ACTION_GET_CONTENT) and recorded (ACTION_VIDEO_CAPTURE) videos both come back here. */
    public final ActivityResultLauncher<Intent> videoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled result, or one without a Uri, leaves the current video unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // setValue notifies the observer registered in onViewCreatedOnce, so the
                    // screen redraws for the new video.
                    getViewModel().getVideoUri().setValue(data.getData());
                }
            });

    /**
     * Created on first use by getViewModel and cached afterwards.
     */
    private VideoCompressConfirmationViewModel viewModel;

    public VideoCompressConfirmationViewModel getViewModel() {
        if (viewModel == null) {
            // The provider is scoped to this fragment, so the same view model and its Uri survive
            // the fragment's recreation for configuration changes.
            viewModel = new ViewModelProvider(this).get(VideoCompressConfirmationViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onViewCreatedOnce() {
        // The first time, the video comes from the video tab's intent.
        if (getViewModel().getVideoUri().getValue() == null) {
            // Only runs while no video is held, so after recreation a video picked later is not
            // replaced by the intent's original one.
            Uri uri = requireActivity().getIntent().getParcelableExtra(VideoCompressConfirmationActivity.EXTRA_URI_VIDEO);
            if (uri != null) {
                getViewModel().getVideoUri().setValue(uri);
            }
        }
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        getViewModel().getVideoUri().observe(getViewLifecycleOwner(), new ObserverHandler(this));
        EditBinding binding = getBinding();
        // The second argument tells the shared listener which control fired; these numbers must
        // match the listener's own cases.
        binding.ivClose.setOnClickListener(new ConfirmationClickListener(this, 0));
        binding.btnCancel.setOnClickListener(new ConfirmationClickListener(this, 1));
        binding.btnCompress.setOnClickListener(new ConfirmationClickListener(this, 2));
        binding.btnPickVideo.setOnClickListener(new ConfirmationClickListener(this, 3));
        binding.btnRecordVideo.setOnClickListener(new ConfirmationClickListener(this, 4));
        binding.layoutVideo.card.setOnClickListener(new ConfirmationClickListener(this, 5));
        // The background style is chosen from the VPN state at this moment; this code does not
        // re-apply it when the state changes later.
        Exceptions.styleVideoScreen(this, binding.ivBgLayout, VpnStatus.isVPNActive());
    }

    /**
     * Nothing extra is needed on first start.
     */
    @Override
    public void onFirstStart() {
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, EditBinding> createInflater() {
        // One stateless instance serves every inflation.
        return BindingInflater.INSTANCE;
    }

    /** Inflates fragment_video_compress_confirmation into an EditBinding. */
    public static final class BindingInflater extends Lambda<EditBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, EditBinding> {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            // 3 is the function's arity: inflater, parent and attach flag.
            super(3);
        }

        @Override
        public EditBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
            // Inflated without attaching so the root view itself is returned and can be cast; it
            // is added to the parent only when the caller asks.
            View view = inflater.inflate(R.layout.fragment_video_compress_confirmation, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
            // Arguments follow EditBinding's constructor order; null fills the fields this layout
            // has no view for.
            return new EditBinding((ConstraintLayout) view,
                    required(view, R.id.ivBgLayout), required(view, R.id.btnCompress), required(view, R.id.btnCancel),
                    (MaterialCardView) required(view, R.id.btnPickVideo), (MaterialCardView) required(view, R.id.btnRecordVideo),
                    (AppCompatEditText) required(view, R.id.etVideoName), null, null, null, null,
                    (AppCompatImageView) required(view, R.id.ivClose), null,
                    (ImageView) required(view, R.id.ivPickVideo), (ImageView) required(view, R.id.ivRecordVideo),
                    (TextView) required(view, R.id.tvTitle), (TextView) required(view, R.id.tvVideoNameLabel),
                    (TextView) required(view, R.id.tvReplaceVideo), (TextView) required(view, R.id.tvSelectVideo),
                    (TextView) required(view, R.id.tvRecord),
                    VideoItemBinding.bind(required(view, R.id.layoutVideo)));
        }

        /** The view with this id, or the same "Missing required view" error as the other bindings. */
        @SuppressWarnings("unchecked")
        private static <T extends View> T required(View root, int id) {
            // Looks up direct or nested children of the inflated root.
            View found = ViewBindings.findChildViewById(root, id);
            if (found == null) {
                // The message carries the resource name of the missing id, so a layout without one
                // of these views fails at inflation with a readable error.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            // The cast is unchecked; a view of the wrong type fails with ClassCastException at the
            // caller's cast.
            return (T) found;
        }
    }
}
