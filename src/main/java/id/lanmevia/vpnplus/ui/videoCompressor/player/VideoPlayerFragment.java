package id.lanmevia.vpnplus.ui.videoCompressor.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavArgsLazy;

import app.binding.BaseFragmentBinding;
import app.databinding.PlayerBinding;
import app.player.PlayerConfig;
import app.player.VideoPlayerFragmentArgs;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;


/**
 * Screen that plays the video whose URI is passed in the
 * navigation arguments:
 *   • [VideoPlayerFragmentArgs]
 */
public final class VideoPlayerFragment
        extends BaseFragmentBinding<PlayerBinding> {

    // ----------------------------------------------------------------
    // View Cache
    // ----------------------------------------------------------------

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // ----------------------------------------------------------------
    // Navigation Arguments
    // ----------------------------------------------------------------

    /**
     * Navigation arguments containing the target video URI.
     */
    public final NavArgsLazy<VideoPlayerFragmentArgs> args =
            new NavArgsLazy<>(
                    Reflection.getOrCreateKotlinClass(VideoPlayerFragmentArgs.class),
                    new VideoPlayerArgsProvider(this)
            );

    // ----------------------------------------------------------------
    // Fragment Lifecycle
    // ----------------------------------------------------------------

    @Override
    public void onFirstStart() {
        // no-op
    }

    /**
     * Builds the player for the video URI from the navigation arguments
     * once the view is ready.
     */
    @Override
    public void onViewCreatedOnce() {

        // Reading args resolves the navigation arguments on first access and throws
        // IllegalStateException if the fragment has no arguments bundle.
        String uriVideo = args.getValue().getUriVideo();

        PlayerConfig.Builder builder = new PlayerConfig.Builder(
                requireContext(),
                getBinding().playerView
        );

        builder.uri = uriVideo;
        // Requests that playback start as soon as the player is ready, without a tap from the
        // user.
        builder.playWhenReady = Boolean.TRUE;

        // The config is built from the builder's fields. uriVideo is passed again directly, so it
        // must stay the same value stored in builder.uri.
        PlayerConfig config = new PlayerConfig(builder.context, builder.playerView, null,
                builder.playWhenReady, builder.position, uriVideo, null);
        // The observer creates, plays and releases the player with the view's lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(config.lifecycleObserver);
    }

    /**
     * Clears the view cache when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so no cached view outlives the destroyed
        // view hierarchy.
        viewCache.clear();
    }

    // ----------------------------------------------------------------
    // Cache management
    // ----------------------------------------------------------------

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    // ----------------------------------------------------------------
    // Binding creation
    // ----------------------------------------------------------------

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PlayerBinding> createInflater() {

        // One shared inflater serves every instance of this fragment.
        return VideoPlayerBindingInflater.INSTANCE;
    }
}
