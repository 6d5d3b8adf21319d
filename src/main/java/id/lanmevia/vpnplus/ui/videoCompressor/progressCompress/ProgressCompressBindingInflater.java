/*
 * Inflates the compression progress layout and binds its nine child views plus the root into a
 * LoadingBinding, as the three-argument function the progress fragment returns from
 * createInflater. Each required view is looked up in turn under the root, and the first one absent
 * stops the build with an exception, so a binding is returned only when every view exists. The
 * shared instance holds no state, so one object serves every inflation.
 */
package id.lanmevia.vpnplus.ui.videoCompressor.progressCompress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.LoadingBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import id.lanmevia.vpnplus.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/**
 * ViewBinding factory for [ProgressCompressFragment].
 *
 * Responsible for resolving view references from the layout:
 *
 *  • Lottie progress animation
 *  • Cancel button
 *  • Guidelines and background image
 *  • Progress bar
 *  • Description, progress and title texts
 *
 * Binding pattern avoids repetitive `findViewById` calls
 * throughout fragment logic.
 */
public final class ProgressCompressBindingInflater extends Lambda<LoadingBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, LoadingBinding> {

    public static final ProgressCompressBindingInflater INSTANCE = new ProgressCompressBindingInflater();

    @Override
    public LoadingBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Passing the parent lets the root's layout parameters be resolved against it, while false
        // leaves any attaching to the next line.
        View view = inflater.inflate(R.layout.fragment_progress_compress, parent, false);
        // Attaches only when asked; with a true flag the parent must be non-null, and a null flag
        // fails when it is unboxed.
        if (attachToParent)parent.addView(view);

        // Lookups search the whole tree under the root, and their order decides which missing id
        // is reported when several are absent.
        LottieAnimationView animProgress = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animProgress);
        if (animProgress == null) {
            // The message carries the full resource name from getResourceName, in
            // package:type/entry form, which pins down the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.animProgress)));
        } else {
            // The cancel button is the view the progress fragment wires to its click handler.
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (btnCancel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
            } else {
                // Guidelines are invisible layout helpers but are still bound and must be present
                // like any other view.
                Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline1);
                if (guideline1 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.guideline1)));
                } else {
                    Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline6);
                    if (guideline6 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.guideline6)));
                    } else {
                        // The background image is the view the progress fragment later loads its
                        // VPN-dependent background into.
                        AppCompatImageView ivBgLayout = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBgLayout);
                        if (ivBgLayout == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBgLayout)));
                        } else {
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
                            } else {
                                TextView tvDescProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescProgress);
                                if (tvDescProgress == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDescProgress)));
                                } else {
                                    TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgress);
                                    if (tvProgress == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvProgress)));
                                    } else {
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
                                        } else {
                                            // Reached only when all nine lookups succeeded; the
                                            // root must be a ConstraintLayout, else the cast
                                            // throws a ClassCastException.
                                            return new LoadingBinding((ConstraintLayout)view, animProgress, btnCancel, guideline1, guideline6, ivBgLayout, progressBar, tvDescProgress, tvProgress, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Arity 3 matches the inflater, parent and attach flag that invoke takes.
     */
    public ProgressCompressBindingInflater() {
        super(3);
    }
}
