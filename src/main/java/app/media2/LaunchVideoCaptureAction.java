/*
 * Zero-argument Kotlin function that asks the fragment's host for a video-capture activity and,
 * only if one resolves, starts it for a result under REQUEST_CODE_VIDEO, which onActivityResult in
 * VideoCompressFragment checks for.
 */
package app.media2;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchVideoCaptureAction extends Lambda implements Function0 {
	public final VideoCompressFragment fragment;

	public LaunchVideoCaptureAction(VideoCompressFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
		// A null result means no installed app handles the capture action, so the launch is
		// skipped rather than failing with ActivityNotFoundException.
		if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
			fragment.startActivityForResult(intent, VideoCompressFragment.REQUEST_CODE_VIDEO);
		}
		return Unit.INSTANCE;
	}
}
