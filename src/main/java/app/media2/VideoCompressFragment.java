/*
 * Fragment screen offering video recording or picking; a video returned under request code 66 goes
 * on to VideoCompressConfirmationActivity when it is at least 20 MB, otherwise a warning dialog
 * appears. Setup may request storage permission, may run a two-step guide over the two buttons,
 * wires the button listeners, registers local VPN on/off receivers and paints the background for
 * the stored VPN state. The receivers and that initial check both lead into showVpnOnState or
 * showVpnOffState, which crossfade two stacked background images and recolor the status bar.
 * Preferences, session and the broadcast manager are lazy values resolved on first use, and views
 * are looked up through an id-keyed cache that is emptied when the view is destroyed.
 */
package app.media2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import app.binding.BaseFragmentBinding;
import app.databinding.CardImageBinding;

import com.google.android.material.card.MaterialCardView;

import id.lanmevia.vpnplus.ui.videoCompressor.confirmationCompress.VideoCompressConfirmationActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import guide.GuideItem;
import guide.GuideSequence;

import preferences.AppPreferences;
import session.AppSession;

import dialog.WarningDialogFragment;

public final class VideoCompressFragment extends BaseFragmentBinding<CardImageBinding> {
	/**
	 * Same code is sent with the capture intent in LaunchVideoCaptureAction; onActivityResult
	 * ignores results carrying any other code.
	 */
	public static final int REQUEST_CODE_VIDEO = 66;
	/**
	 * Backs findViewCached, keyed by view id; it may only hold views of the current hierarchy,
	 * which is why both clearViewCache and onDestroyView empty it.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap();
	public final Lazy preferences;
	public final Lazy localBroadcastManager;
	/**
	 * Both receivers are created once with the fragment and reused, so the instances unregistered
	 * in onDestroy are the very ones registered in onViewCreatedOnce.
	 */
	public final VpnOnReceiver vpnOnReceiver;
	public final VpnOffReceiver vpnOffReceiver;
	public final Lazy session;

	@Override
	public void onViewCreatedOnce() {
		GuideSequence sequence;
		int color;
		// Storage write permission is requested with request code 1 only when it is not yet
		// granted and the system reports that no rationale should be shown; in every other case
		// nothing is requested here.
		if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
				ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
			}
		}
		// The guide runs only when the session allows it for the key "VideoCompressFragment", the
		// class's simple name.
		if (((AppSession) this.session.getValue()).shouldShowGuide(VideoCompressFragment.class.getSimpleName())) {
			sequence = new GuideSequence();
			GuideItem[] guideItems = new GuideItem[2];
			MaterialCardView pickVideoCard = (MaterialCardView) findViewCached(id.lanmevia.vpnplus.R.id.btnPickVideo);
			// Both guide items share the primary module color; the first targets the pick card and
			// the second the record card, and this array order becomes the order of the sequence.
			color = id.lanmevia.vpnplus.R.color.colorPrimary_module;
			guideItems[0] = buildGuideItem(pickVideoCard, color, id.lanmevia.vpnplus.R.string.guide_btn_choose_video, id.lanmevia.vpnplus.R.string.guide_desc_btn_choose_video);
			MaterialCardView recordVideoCard = (MaterialCardView) findViewCached(id.lanmevia.vpnplus.R.id.btnRecordVideo);
			guideItems[1] = buildGuideItem(recordVideoCard, color, id.lanmevia.vpnplus.R.string.guide_btn_record_video, id.lanmevia.vpnplus.R.string.guide_desc_btn_record_video);
			List<GuideItem> guides = kotlin.collections.CollectionsKt.listOf(guideItems);
			sequence.items.addAll(guides);
			sequence.start(0);
		}
		// Both buttons use the same listener class, told apart only by the second argument: the
		// record button passes 0 and the pick button 1.
		getBinding().btnRecordVideo.setOnClickListener(new VideoPickerClickListener(this, 0));
		getBinding().btnPickVideo.setOnClickListener(new VideoPickerClickListener(this, 1));
		// Registered on the local broadcast manager, so only in-process broadcasts sent through it
		// with action ACTION_VPN_ON or ACTION_VPN_OFF reach these receivers.
		getLocalBroadcastManager().registerReceiver(this.vpnOnReceiver, new IntentFilter("ACTION_VPN_ON"));
		getLocalBroadcastManager().registerReceiver(this.vpnOffReceiver, new IntentFilter("ACTION_VPN_OFF"));
		// Four cases from two stored flags that both default to false: active and
		// first-time-connected crossfades to the on state; active only sets the on background
		// directly; inactive and first-time-connected crossfades to the off state; neither set
		// paints the off background.
		if (getPreferences().preferences.getBoolean("isVpnActive", false)) {
			if (getPreferences().preferences.getBoolean("isFirstTimeConnected", false)) {
				showVpnOnState();
				return;
			}
			((AppCompatImageView) findViewCached(id.lanmevia.vpnplus.R.id.ivBgLayout)).setImageDrawable(ContextCompat.getDrawable(requireContext(), id.lanmevia.vpnplus.R.drawable.bg_media_compress_on));
			return;
		}
		if (getPreferences().preferences.getBoolean("isFirstTimeConnected", false)) {
			showVpnOffState();
		} else {
			((AppCompatImageView) findViewCached(id.lanmevia.vpnplus.R.id.ivBgLayout)).setImageDrawable(ContextCompat.getDrawable(requireContext(), id.lanmevia.vpnplus.R.drawable.bg_media_compress_off));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Proceeds only for a non-null result intent with RESULT_OK and request code 66; cancelled
		// or unrelated results fall through with no feedback.
		if (!(intent == null || resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_VIDEO)) {
			if (intent.getData() != null) {
				Context context = requireContext();
				Uri data = intent.getData();
				// Reads the picked video's size in bytes from the content provider
				ContentResolver contentResolver = context.getContentResolver();
				// Size stays 0 when there is no row, the column is null, or the query throws; a
				// null cursor makes moveToFirst throw, which the catch logs, so all these cases
				// end up on the under-20 MB path.
				Cursor cursor = null;
				long sizeInBytes = 0L;
				try {
					cursor = contentResolver.query(data, new String[]{"_size"}, null, null, null);
					if (cursor.moveToFirst() && !cursor.isNull(0)) {
						sizeInBytes = cursor.getLong(0);
					}
				} catch (Exception e) {
					Log.w("DocumentFile", "Failed query: " + e);
				} finally {
					// Runs on every path, including after a caught exception, so the cursor is
					// always closed when one was returned.
					if (cursor != null) cursor.close();
				}
				// Integer division truncates to whole megabytes: 25,000,000 bytes gives 23 and
				// opens the confirmation screen, 20,971,519 bytes gives 19 and shows the warning,
				// and exactly 20,971,520 bytes gives 20 and proceeds.
				long sizeInMb = sizeInBytes / 1024 / 1024;
				if (sizeInMb < 20) {
					// NoOpAction is handed to the dialog as its action, and the method returns
					// without starting the confirmation screen.
					new WarningDialogFragment(NoOpAction.INSTANCE).show(getParentFragmentManager(), "Warning Dialog");
					return;
				}
				Intent intent2 = new Intent(requireContext(), VideoCompressConfirmationActivity.class);
				// The confirmation screen receives the returned content Uri under the key
				// "uriVideo".
				intent2.putExtra("uriVideo", intent.getData());
				startActivity(intent2);
				return;
			}
			// Reached only when the result passed every check but carried no data Uri.
			Toast.makeText(requireContext(), "data null", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * First access runs LocalBroadcastManagerProvider, which calls requireContext, so that first
	 * call has to come while the fragment is attached.
	 */
	public final LocalBroadcastManager getLocalBroadcastManager() {
		return (LocalBroadcastManager) this.localBroadcastManager.getValue();
	}

	public final AppPreferences getPreferences() {
		return (AppPreferences) this.preferences.getValue();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters by passing the same final receiver instances that were registered.
		getLocalBroadcastManager().unregisterReceiver(this.vpnOnReceiver);
		getLocalBroadcastManager().unregisterReceiver(this.vpnOffReceiver);
	}

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views so a new view hierarchy is looked up fresh instead of handing out
		// views from the destroyed one.
		this.viewCache.clear();
	}

	public View findViewCached(int viewId) {
		View findViewById;
		Map<Integer, View> map = this.viewCache;
		View view = map.get(Integer.valueOf(viewId));
		// A cache hit returns at once; with no root view or no view for that id it returns null
		// and caches nothing, so a later call tries the lookup again.
		if (view != null || getView() == null || (findViewById = getView().findViewById(viewId)) == null) {
			return view;
		}
		map.put(Integer.valueOf(viewId), findViewById);
		return findViewById;
	}

	@Override
	public void onFirstStart() {
	}

	public final void showVpnOnState() {
		// Any exception, such as requireActivity throwing IllegalStateException when a broadcast
		// arrives after detachment, is swallowed and leaves the screen unchanged.
		try {
			Activity activity = requireActivity();
			Window window = activity.getWindow();
			// A status bar color only shows with the translucent flag cleared and the window
			// drawing system bar backgrounds, hence both flag changes before the color is set.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(activity, id.lanmevia.vpnplus.R.color.colorVpnOn));
			// Crossfades over 1000 ms: the main background fades out while the placeholder fades
			// in; showVpnOffState runs the same fade in reverse.
			getBinding().ivBgLayout.animate().alpha(0.0f).setDuration(1000);
			((AppCompatImageView) findViewCached(id.lanmevia.vpnplus.R.id.ivBgLayoutPlaceholder)).animate().alpha(1.0f).setDuration(1000);
		} catch (Exception unused) {
		}
	}

	public final void showVpnOffState() {
		// Same flag sequence and swallowed exceptions as showVpnOnState, with the off color and
		// opposite fade directions.
		try {
			Activity activity = requireActivity();
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(activity, id.lanmevia.vpnplus.R.color.colorVpnOff));
			getBinding().ivBgLayout.animate().alpha(1.0f).setDuration(1000);
			getBinding().ivBgLayoutPlaceholder.animate().alpha(0.0f).setDuration(1000);
		} catch (Exception unused) {
		}
	}

	public final GuideItem buildGuideItem(View view, int colorRes, int primaryText, int secondaryText) {
		// Built against the hosting activity, so it needs an attached fragment; primaryText and
		// secondaryText are string resource ids, colorRes a color resource id, and every item gets
		// the same close icon.
		GuideItem guideItem = new GuideItem(requireActivity());
		String primary = getResources().getString(primaryText);
		guideItem.setPrimaryText(primary);
		String secondary = getResources().getString(secondaryText);
		guideItem.setSecondaryText(secondary);
		guideItem.setBackgroundColor(getResources().getColor(colorRes));
		guideItem.icon = getResources().getDrawable(id.lanmevia.vpnplus.R.drawable.ic_close);
		guideItem.setTarget(view);
		return guideItem;
	}

	@Override
	public Function3<LayoutInflater, ViewGroup, Boolean, CardImageBinding> createInflater() {
		return BindingInflater.INSTANCE;
	}

	/**
	 * Inflates fragment_video_compress and binds the root plus fifteen child views into
	 * CardImageBinding, throwing as soon as any required child is absent.
	 */
	public static final class BindingInflater extends Lambda implements Function3 {
		public static final BindingInflater INSTANCE = new BindingInflater();

		public BindingInflater() {
			super(3);
		}

		@Override
		public Object invoke(Object p0, Object p1, Object p2) {
			// Arguments arrive untyped in the order inflater, parent, attach flag, and are cast
			// before use.
			LayoutInflater layoutInflater = (LayoutInflater) p0;
			ViewGroup viewGroup = (ViewGroup) p1;
			boolean attachToParent = ((Boolean) p2).booleanValue();
			// Inflating with attach false still takes layout params from the parent; attaching
			// then happens by hand only when the flag asks for it.
			View root = layoutInflater.inflate(id.lanmevia.vpnplus.R.layout.fragment_video_compress, viewGroup, false);
			if (attachToParent) {
				viewGroup.addView(root);
			}
			// missingId is set before each lookup, so when one returns null it names the view that
			// was not found; if ivBgLayout is absent, for example, the exception reports
			// ivBgLayout's resource name.
			int missingId = id.lanmevia.vpnplus.R.id.btnPickVideo;
			MaterialCardView pickVideoCard = (MaterialCardView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.btnPickVideo);
			if (pickVideoCard != null) {
				missingId = id.lanmevia.vpnplus.R.id.btnRecordVideo;
				MaterialCardView recordVideoCard = (MaterialCardView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.btnRecordVideo);
				if (recordVideoCard != null) {
					missingId = id.lanmevia.vpnplus.R.id.guideline2;
					Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.guideline2);
					if (guideline != null) {
						missingId = id.lanmevia.vpnplus.R.id.guideline3;
						Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.guideline3);
						if (guideline2 != null) {
							missingId = id.lanmevia.vpnplus.R.id.guideline5;
							Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.guideline5);
							if (guideline3 != null) {
								missingId = id.lanmevia.vpnplus.R.id.ivBgLayout;
								AppCompatImageView ivBgLayout = (AppCompatImageView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.ivBgLayout);
								if (ivBgLayout != null) {
									missingId = id.lanmevia.vpnplus.R.id.ivBgLayoutPlaceholder;
									AppCompatImageView ivBgLayoutPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.ivBgLayoutPlaceholder);
									if (ivBgLayoutPlaceholder != null) {
										missingId = id.lanmevia.vpnplus.R.id.ivMainIllustration;
										AppCompatImageView ivMainIllustration = (AppCompatImageView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.ivMainIllustration);
										if (ivMainIllustration != null) {
											missingId = id.lanmevia.vpnplus.R.id.ivPickVideo;
											ImageView ivPickVideo = (ImageView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.ivPickVideo);
											if (ivPickVideo != null) {
												missingId = id.lanmevia.vpnplus.R.id.ivRecordVideo;
												ImageView ivRecordVideo = (ImageView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.ivRecordVideo);
												if (ivRecordVideo != null) {
													missingId = id.lanmevia.vpnplus.R.id.textView3;
													TextView textView = (TextView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.textView3);
													if (textView != null) {
														missingId = id.lanmevia.vpnplus.R.id.tvDescRecord;
														TextView tvDescRecord = (TextView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.tvDescRecord);
														if (tvDescRecord != null) {
															missingId = id.lanmevia.vpnplus.R.id.tvDescSelecVideo;
															TextView tvDescSelecVideo = (TextView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.tvDescSelecVideo);
															if (tvDescSelecVideo != null) {
																missingId = id.lanmevia.vpnplus.R.id.tvRecord;
																TextView tvRecord = (TextView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.tvRecord);
																if (tvRecord != null) {
																	missingId = id.lanmevia.vpnplus.R.id.tvSelectVideo;
																	TextView tvSelectVideo = (TextView) ViewBindings.findChildViewById(root, id.lanmevia.vpnplus.R.id.tvSelectVideo);
																	if (tvSelectVideo != null) {
																		// Reached only when all fifteen lookups succeed; the
																		// root is cast to ConstraintLayout, so the layout's
																		// root must be one.
																		return new CardImageBinding((ConstraintLayout) root, pickVideoCard, recordVideoCard, guideline, guideline2, guideline3, ivBgLayout, ivBgLayoutPlaceholder, ivMainIllustration, ivPickVideo, ivRecordVideo, textView, tvDescRecord, tvDescSelecVideo, tvRecord, tvSelectVideo);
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
							}
						}
					}
				}
			}
			// getResourceName turns the numeric id into its full package:type/entry name for the
			// exception message.
			String resourceName = root.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}

	public final class VpnOffReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's contents are ignored; any ACTION_VPN_OFF broadcast switches the screen
			// to the off look.
			VideoCompressFragment.this.showVpnOffState();
		}
	}

	/**
	 * Lazy initializer that fetches AppSession from the Koin container reached through the given
	 * component callbacks, passing on the stored qualifier and parameter supplier; the fragment
	 * supplies null for both.
	 */
	public static final class SessionProvider extends Lambda implements Function0 {
		public final ComponentCallbacks callbacks;
		public final org.koin.core.qualifier.Qualifier qualifier;
		public final Function0 parameters;

		@Override
		public final Object invoke() {
			ComponentCallbacks componentCallbacks = this.callbacks;
			return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppSession.class), this.qualifier, this.parameters);
		}

		public SessionProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
			super(0);
			this.callbacks = componentCallbacks;
			this.qualifier = qualifier;
			this.parameters = parameters;
		}
	}

	/**
	 * Works like SessionProvider but resolves AppPreferences.
	 */
	public static final class PreferencesProvider extends Lambda implements Function0 {
		public final ComponentCallbacks callbacks;
		public final org.koin.core.qualifier.Qualifier qualifier;
		public final Function0 parameters;

		@Override
		public final Object invoke() {
			ComponentCallbacks componentCallbacks = this.callbacks;
			return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.qualifier, this.parameters);
		}

		public PreferencesProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
			super(0);
			this.callbacks = componentCallbacks;
			this.qualifier = qualifier;
			this.parameters = parameters;
		}
	}

	public final class VpnOnReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's contents are ignored; any ACTION_VPN_ON broadcast switches the screen
			// to the on look.
			VideoCompressFragment.this.showVpnOnState();
		}
	}

	/**
	 * Builds the manager only; onViewCreatedOnce registers both receivers and onDestroy
	 * unregisters them.
	 */
	public final class LocalBroadcastManagerProvider extends Lambda implements Function0 {
		public LocalBroadcastManagerProvider() {
			super(0);
		}

		@Override
		public Object invoke() {
			// LocalBroadcastManager.getInstance returns one shared manager per process, so caching
			// it here only avoids repeated lookups; requireContext throws if the fragment is not
			// attached.
			LocalBroadcastManager manager = LocalBroadcastManager.getInstance(VideoCompressFragment.this.requireContext());
			return manager;
		}
	}

	public VideoCompressFragment() {
		// Preferences and session are each resolved at most once, under synchronization, on their
		// first getValue; the broadcast manager uses Kotlin's default lazy mode, which is also
		// synchronized.
		LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
		this.preferences = LazyKt.lazy(lazyThreadSafetyMode, new PreferencesProvider(this, null, null));
		this.localBroadcastManager = LazyKt.lazy(new LocalBroadcastManagerProvider());
		this.vpnOnReceiver = new VpnOnReceiver();
		this.vpnOffReceiver = new VpnOffReceiver();
		this.session = LazyKt.lazy(lazyThreadSafetyMode, new SessionProvider(this, null, null));
	}
}
