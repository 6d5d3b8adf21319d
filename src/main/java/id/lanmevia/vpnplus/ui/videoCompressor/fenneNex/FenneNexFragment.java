/*
 * Shows the result of a compression from the navigation arguments: file name, the two size strings
 * and the output path. The output path also drives the thumbnail, playback and sharing. The
 * controls are wired to listener classes, and those classes carry out the actions.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.fenneNex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.binding.BaseFragmentBinding;
import app.databinding.MatchBinding;
import app.databinding.VideoItemBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import de.blinkt.openvpn.core.VpnStatus;

import fennenex.FenneNexClickListener;
import fennenex.FenneNexFragmentArgs;
import fennenex.ResultClickListener;

import id.lanmevia.vpnplus.R;

import java.io.File;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import util.Exceptions;

/**
 * Result screen of the video compressor: name, original and compressed size and a thumbnail of
 * the compressed video; the thumbnail plays it, the cards share it, tell where it was saved or
 * announce what is coming, and the button closes the compressor.
 */
public final class FenneNexFragment extends BaseFragmentBinding<MatchBinding> {

    /**
     * Navigation parses the arguments into FenneNexFragmentArgs on the first getValue and reuses
     * them afterwards.
     */
    public final NavArgsLazy<FenneNexFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(FenneNexFragmentArgs.class), () -> {
        if (getArguments() == null) {
            // Reaching this screen without a navigation bundle fails at once with a clear message.
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return getArguments();
    });

    @Override
    public void onViewCreatedOnce() {
        FenneNexFragmentArgs arguments = args.getValue();
        String resultPath = arguments.getResultPath();
        MatchBinding binding = getBinding();
        // The size texts arrive already formatted as strings and are shown unchanged.
        binding.tvFileName.setText(arguments.getFileName());
        binding.tvSizeOriginal.setText(arguments.getSizeOriginal());
        binding.tvSizeCompress.setText(arguments.getSizeCompress());
        // An empty result path skips loading, so the card keeps its layout's image.
        if (resultPath.length() > 0) {
            // Glide decodes the output file into a bitmap on its own threads and places it in the
            // card's image view.
            Glide.with(requireContext()).asBitmap().load(new File(resultPath)).into(binding.layoutVideo.videoImage);
        }
        // Both ResultClickListener constructors take the same two values, told apart only by their
        // order. Keep each call's order as it is, or the card and the share button change actions.
        binding.layoutVideo.card.setOnClickListener(new ResultClickListener(resultPath, this));
        binding.btnShare.setOnClickListener(new ResultClickListener(this, resultPath));
        // The index tells FenneNexClickListener which card or button it serves.
        binding.btnSavedLocation.setOnClickListener(new FenneNexClickListener(this, 1));
        binding.btnMoreFeatures.setOnClickListener(new FenneNexClickListener(this, 2));
        binding.btnFinish.setOnClickListener(new FenneNexClickListener(this, 0));
        // As on the confirmation screen, the background follows the VPN state at the moment the
        // view is created.
        Exceptions.styleVideoScreen(this, binding.ivBgLayout, VpnStatus.isVPNActive());
    }

    @Override
    public void onFirstStart() {
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, MatchBinding> createInflater() {
        return BindingInflater.INSTANCE;
    }

    /** Inflates fragment_fenne_nex into a MatchBinding. */
    public static final class BindingInflater extends Lambda<MatchBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, MatchBinding> {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(3);
        }

        @Override
        public MatchBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
            // Inflated unattached so the root can be cast to ConstraintLayout; it is added to the
            // parent only on request.
            View view = inflater.inflate(R.layout.fragment_fenne_nex, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
            // Arguments follow MatchBinding's constructor order; null fills the fields this layout
            // lacks.
            return new MatchBinding((ConstraintLayout) view, (AppCompatButton) required(view, R.id.btnFinish),
                    (MaterialCardView) required(view, R.id.btnShare), (MaterialCardView) required(view, R.id.btnSavedLocation),
                    (MaterialCardView) required(view, R.id.btnMoreFeatures), null, null, null,
                    (ImageView) required(view, R.id.ivBgLayout), null, null, null, null,
                    (TextView) required(view, R.id.tvTitle), (TextView) required(view, R.id.tvOriginalLabel),
                    (TextView) required(view, R.id.tvCompressedLabel), (TextView) required(view, R.id.tvShare),
                    (TextView) required(view, R.id.tvFileName),
                    (TextView) required(view, R.id.tvSavedLocation), (TextView) required(view, R.id.tvMoreFeatures), null,
                    (TextView) required(view, R.id.tvSizeOriginal), (TextView) required(view, R.id.tvSizeCompress), null,
                    VideoItemBinding.bind(required(view, R.id.layoutVideo)));
        }

        @SuppressWarnings("unchecked")
        private static <T extends View> T required(View root, int id) {
            View found = ViewBindings.findChildViewById(root, id);
            if (found == null) {
                // Fails at inflation with the missing view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            // The cast is unchecked; a mismatched type fails at the caller's cast.
            return (T) found;
        }
    }
}
