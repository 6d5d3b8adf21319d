/*
 * Main VPN screen. A power button checks for a saved server profile, for Wi-Fi or mobile data, and
 * for an active "vpnplus_monthly" subscription before it toggles the tunnel. A background thread
 * wakes every 500 ms and reads the shared App.vpnState, App.vpnOn and App.stopRequested fields. It
 * then repaints the button, label, artwork and status bar on the UI thread. VPN library state
 * strings arrive through updateState, and a "CONNECTED" string sets those shared fields. onResume
 * reloads the saved profile id, registers the state listener and binds OpenVPNService. onPause
 * unbinds the service and onStop removes the listener. Stops are handed to StopVpnJob through
 * WorkManager.
 */
package id.lanmevia.vpnplus.ui.main;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.network.billing.BillingClientService;
import id.lanmevia.vpnplus.ui.server.ServerActivity;
import id.lanmevia.vpnplus.ui.usage.UsageActivity;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;
import id.lanmevia.vpnplus.ui.widget.StopVpnJob;
import id.lanmevia.vpnplus.utils.ActionType;
import id.lanmevia.vpnplus.utils.view.AppWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import action.FadeAnimation;
import action.PowerOffTarget;
import action.PowerOnTarget;
import action.VpnToggleAction;

import data.RequestFlags;
import base.BaseActivity;

import billing.BillingCallbacks;

import app.gallery.compress.CompressImageFragment;

import guide.GuideItem;
import guide.GuideSequence;
import guide.GuideView;

import listener.NavigationListener;
import listener.TokenListener;

import session.AppSession;

import app.more.MoreFragment;

import prefs.PrefManager;

import preferences.AppPreferences;

import util.SharedPrefs;

import app.media2.VideoCompressFragment;

/**
 * Implements VpnStatus.StateListener so the VPN library can push state strings into updateState.
 * The listener is added on every onResume and removed on every onStop.
 */
public class MainActivity extends BaseActivity implements VpnStatus.StateListener {
    /**
     * Koin lazy injections. getValue() resolves the instance on first use, and the polling tick
     * calls it repeatedly on the UI thread.
     */
    public kotlin.Lazy<AppSession> appSession = org.koin.java.KoinJavaComponent.inject(AppSession.class);
    public kotlin.Lazy<AppPreferences> appPreferences = org.koin.java.KoinJavaComponent.inject(AppPreferences.class);
    /**
     * Assigned in onCreate before connectBillingClient runs, so the callbacks below can already
     * reach it. onResume still null-checks it before querying purchases.
     */
    public BillingClientService billingClient;

    /**
     * Each image has a placeholder partner. The polling tick fades one of each pair to alpha 1 and
     * the other to 0, which crossfades between the OFF and ON artwork.
     */
    public ImageView ninjaLandImage, ninjaLandPlaceholder, ninjaCharImage, ninjaCharPlaceholder, vpnBackgroundImage, vpnBackgroundPlaceholder;
    public ConstraintLayout connectButton;
    public ImageView connectIndicator;
    public ProgressBar connectProgress;
    /**
     * Set to true by VpnStatusDisplayRunnable when a "CONNECTED" state arrives. The CONNECTING
     * branch of the tick reads it to decide whether the button stays tappable.
     */
    public boolean vpnConnected = false;

    /**
     * Started at the end of onCreate and interrupted in onDestroy. Its loop tests its own
     * interrupted flag before each sleep.
     */
    public Thread uiUpdateThread;
    /**
     * Cancelled, when non-null, right after a requested stop is handled in the polling tick.
     */
    public CountDownTimer stopTimer;
    /**
     * Starts at 0, so showFragment with index 0 swaps nothing until another tab has been shown.
     */
    public int currentTab = 0;

    /**
     * The DISCONNECTED tick resets this to true and the first CONNECTED tick clears it. As a
     * result, the "isFirstTimeConnected" key is written false once per connection.
     */
    public Boolean isFirstTimeConnected = true;
    /**
     * Recomputed in every onResume from the stored "file_id". It gates both the connect tap and
     * every UI repaint in the polling tick.
     */
    public boolean hasConnectedProfile = false;
    /**
     * Holds "NULL" only until the first onResume, which replaces it with the stored id or "".
     */
    public String fileId = "NULL";
    /**
     * While true, a tap on the button calls stopVpn instead of querying billing. It becomes true
     * only in the CONNECTING tick when vpnConnected is set and the permission value is -1. The
     * DISCONNECTED, CONNECTED and state-3 ticks clear it.
     */
    public Boolean connectPending = false;
    public TextView connectLabel, promptText;
    /**
     * Arrays.asList returns fixed-size lists, so add or remove on these throws
     * UnsupportedOperationException.
     */
    public List<GuideView.Position> rightAlignments = Arrays.asList(GuideView.Position.RIGHT, GuideView.Position.TOP);
    public List<GuideView.Position> leftAlignments = Arrays.asList(GuideView.Position.LEFT, GuideView.Position.TOP);
    /**
     * Its "key_permission_vpn" int is read on every CONNECTING tick. Only -1 lets that branch
     * change the button.
     */
    public PrefManager permissionStore;
    public FirebaseAnalytics analytics;



    public BottomNavigationView bottomNav;
    public ConstraintLayout mainLayout;
    public FrameLayout containerLayout;

    public CompressImageFragment imageFragment;
    public VideoCompressFragment videoFragment;
    public MoreFragment moreFragment;


    /**
     * CompressImageFragment.showGuide is set on every call, true only for index 5, even when no
     * swap happens. The container is replaced only when the index differs from currentTab.
     * Example: from tab 0, showFragment(f, 2) replaces and stores 2. A following showFragment(g,
     * 2) swaps nothing but still clears showGuide.
     */
    public void showFragment(Fragment fragment, int index) {

        CompressImageFragment.showGuide = index == 5;

        if (currentTab != index) {
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.container_layout, fragment);
            // commit() runs the transaction later on the main thread, yet currentTab is updated at
            // once, so a second call with the same index is ignored even before the swap shows.
            fragmentTransaction.commit();
            currentTab = index;

        }
    }

    /**
     * Resets App.vpnState and sets OpenVPNService.pendingStop before the stop job is queued. The stop itself runs
     * later in StopVpnJob through WorkManager, so the tunnel can still be up when this method
     * returns. Storing null removes the "lastConnectedProfile" key.
     */
    public void stopVpn() {
        // The polling tick reads App.vpnState, so setting 0 here makes the next tick, within 500
        // ms, show the OFF look and clear connectPending before the stop job has run.
        App.vpnState = 0;
        OpenVPNService.pendingStop = true;

        SharedPreferences prefs = SharedPrefs.get(MainActivity.this);
        SharedPreferences.Editor editor = prefs.edit();
        // apply() writes to disk asynchronously, and the in-memory value is removed at once.
        editor.putString("lastConnectedProfile", null);
        editor.apply();

        Context context = getApplicationContext();
        // The request has no constraints or unique name. Every call enqueues a separate job, so
        // repeated calls queue repeated stops.
        OneTimeWorkRequest stopRequest = new OneTimeWorkRequest.Builder(StopVpnJob.class).build();
        WorkManager.getInstance(context).enqueue(stopRequest);
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below. Otherwise every lookup
        // returns null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Crash collection is switched on at runtime on every creation of this activity.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        permissionStore = new PrefManager(this);
        analytics = FirebaseAnalytics.getInstance(this);

        // The token arrives asynchronously, and TokenListener.INSTANCE handles the completed task.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(TokenListener.INSTANCE);

        // Initialize BillingClient
        Context context = this.getApplicationContext();
        // The connect tap calls querySubscriptionDetails, and the result lands in
        // onSkuDetailsLoaded. An active "vpnplus_monthly" subscription runs VpnToggleAction at
        // once. Otherwise the purchase flow opens, and a completed purchase then runs
        // VpnToggleAction. Outside these callbacks, the toggle runs only from a tap made while
        // App.vpnOn is set.
        BillingCallbacks callbacks = new BillingCallbacks() {
            @Override
            public void onSkuDetailsLoaded(List<? extends SkuDetails> skuDetails) {
                if (billingClient.isSubscriptionActive("vpnplus_monthly")) {
                    Log.d("MainActivity", "subscription active:vpnplus_monthly");
                    MainActivity context = MainActivity.this;
                    new VpnToggleAction(context).run();
                } else {
                    Log.d("MainActivity", "subscription not active:vpnplus_monthly");
                    MainActivity context = MainActivity.this;
                    context.billingClient.launchBillingFlow(skuDetails, context);
                }
            }

            @Override
            public void onPurchaseListReceived(List<? extends Purchase> purchases) {
                // Serialises the whole purchase list with Gson into the debug log. This callback
                // is where the queryPurchases call in onResume reports back.
                Log.d("MainActivity", "purchase list:" + new com.google.gson.Gson().toJson(purchases));
            }

            @Override
            public void onPurchaseCompleted(Purchase purchase) {
                new VpnToggleAction(MainActivity.this).run();
            }

            @Override
            public void onSetupFinished(com.android.billingclient.api.BillingResult result) {

            }
        };
        // Built with the application context, so the billing service does not hold this activity's
        // context.
        billingClient = new BillingClientService(context, callbacks);
        billingClient.connectBillingClient();

        connectLabel = findViewById(R.id.tvConnect);
        promptText = findViewById(R.id.textView2);

        ninjaCharImage = findViewById(R.id.iv_ninja_char);
        ninjaLandImage = findViewById(R.id.iv_ninja_land);
        vpnBackgroundImage = findViewById(R.id.iv_background_vpn);
        vpnBackgroundPlaceholder = findViewById(R.id.iv_background_vpn_placeholder);
        ninjaCharPlaceholder = findViewById(R.id.iv_ninja_char_placeholder);
        ninjaLandPlaceholder = findViewById(R.id.iv_ninja_land_placeholder);

        connectButton = findViewById(R.id.btn_connection);
        connectIndicator = findViewById(R.id.ic_connect_indicator);
        connectProgress = findViewById(R.id.progress_connecting);

        // bottom nav declaration
        bottomNav = findViewById(R.id.bottom_nav);

        mainLayout = findViewById(R.id.mainUI);

        containerLayout = findViewById(R.id.container_layout);

        // This is the default preferences file. It is separate from SharedPrefs.get, used by
        // stopVpn, and from "connection_data", read in onResume.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // show the guide only the first time
        if (!prefs.getBoolean("didShowPrompt", false)) {
            // The flag is saved before the sequence starts, so the guide is not shown again even
            // if the app is closed halfway through it.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("didShowPrompt", true);
            editor.apply();

            GuideSequence sequence = new GuideSequence();

            GuideItem item1 = new GuideItem(this);
            item1.setPrimaryText(getResources().getString(R.string.welcome_to_lanmevia));
            item1.setSecondaryText(getResources().getString(R.string.lanmevia_makes_your_internet));
            item1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            item1.icon = getResources().getDrawable(R.drawable.ic_close);
            item1.setTarget(promptText);

            GuideItem item2 = new GuideItem(this);
            item2.setPrimaryText(getResources().getString(R.string.connect_now));
            item2.setSecondaryText(getResources().getString(R.string.click_to_conect));
            item2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            item2.icon = getResources().getDrawable(R.drawable.ic_close);
            item2.setTarget(connectButton);

            GuideItem item3 = new GuideItem(this);
            item3.setPrimaryText(getResources().getString(R.string.media_compress));
            item3.setSecondaryText(getResources().getString(R.string.secondary_text_media_compress));
            item3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            item3.icon = getResources().getDrawable(R.drawable.ic_close);
            // The last two guide items point at bottom navigation menu views, looked up inside
            // bottomNav by their menu ids.
            item3.setTarget(bottomNav.findViewById(R.id.menu_image_compress));

            GuideItem item4 = new GuideItem(this);
            item4.setPrimaryText(getResources().getString(R.string.video_compress));
            item4.setSecondaryText(getResources().getString(R.string.secondary_text_video_compress));
            item4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            item4.icon = getResources().getDrawable(R.drawable.ic_close);
            item4.setTarget(bottomNav.findViewById(R.id.menu_video_compress));

            // The items play in list order, and start(0) begins with the welcome item.
            sequence.items.addAll(new ArrayList<>(Arrays.asList(item1, item2, item3, item4)));
            sequence.start(0);
        }

        // Only whether the bearer token exists is logged, so its value never reaches logcat.
        String tokenBearer = appPreferences.getValue().preferences.getString("TOKEN BEARER", "");
        Log.v("TOKEN", tokenBearer == null || tokenBearer.isEmpty() ? "absent" : "present");

        Window window = getWindow();
        // Sets the OFF status-bar colour at start. The polling tick repeats these three calls with
        // the ON or OFF colour as the state changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryVpnOff));

        // Fragment
        final Fragment[] fragments = {imageFragment, null, videoFragment, moreFragment};



        LinearLayout main_usage = findViewById(R.id.linearLayoutMainHome);
        main_usage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until RequestFlags.appDetailsLoaded is true. The usage screen
                // slides in from the left.
                if (RequestFlags.appDetailsLoaded) {
                    Intent intent = new Intent(MainActivity.this, UsageActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }
            }
        });

        LinearLayout main_server = findViewById(R.id.linearLayoutMainServers);
        main_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until RequestFlags.fileDetailsLoaded is true. The server screen
                // slides in from the right, the opposite way to the usage screen.
                if (RequestFlags.fileDetailsLoaded) {
                    Intent intent = new Intent(MainActivity.this, ServerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                }
            }
        });

        // A null tint list keeps the icons' own colours instead of the navigation view's tint.
        bottomNav.setItemIconTintList(null);
        bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this, fragments));

        // Handler() binds to the looper of the calling thread, which here is the main thread. The
        // usage panel is shown and slid down one second after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View containerDetail = findViewById(R.id.linearLayoutMainHome);
                containerDetail.setVisibility(View.VISIBLE);
                containerDetail.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_slide_down));
            }
        }, 1000);


        // Every tap logs the analytics event before anything else. With App.vpnOn set the tap toggles
        // directly. With no saved profile it opens the server picker. With a profile but no Wi-Fi
        // or mobile network the tap does nothing. A pending connection is cancelled. In every
        // other case the tap asks billing for subscription details, and the billing callback
        // decides whether to connect or to sell.
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action name is the enum name in lower case. Example: CLICK becomes "click",
                // sent with an empty view_name.
                ActionType trackAction = ActionType.CLICK;
                FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                ParametersBuilder params = new ParametersBuilder();
                String actionName = trackAction.name().toLowerCase();
                params.param("action", actionName);
                params.param("view_name", "");
                firebaseAnalytics.logEvent("initiate_vpn_connection", params.getBundle());

                if (App.vpnOn) {
                    MainActivity context = MainActivity.this;
                    new VpnToggleAction(context).run();
                } else {
                    if (hasConnectedProfile) {
                        if (isNetworkConnected()) {
                            if (connectPending) {
                                // Only ExceptionInInitializerError is caught here. Any other
                                // exception from stopVpn propagates out of onClick.
                                try {
                                    stopVpn();
                                } catch (ExceptionInInitializerError e) {
                                    Log.e("MainActivity-Cancel", e.getMessage());

                                }
                            } else {
                                // Asynchronous. The connect-or-sell decision happens later in
                                // onSkuDetailsLoaded.
                                billingClient.querySubscriptionDetails();
                            }

                        }
                    } else {

                        // With no saved profile, the server list opens so the user can pick one
                        // first.
                        Intent intent = new Intent(MainActivity.this, ServerActivity.class);
                        startActivity(intent);

                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    }
                }
            }
        });

        // Polls the VPN state every 500 ms and updates the UI
        uiUpdateThread = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupt during sleep throws InterruptedException, which ends the loop
                    // through the catch below. An interrupt between sleeps is seen by this check.
                    // Each pass posts one Runnable to the UI thread.
                    while (!uiUpdateThread.isInterrupted()) {
                        Thread.sleep(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // App.stopRequested is cleared before it is acted on, so one set of the flag
                                // triggers this block exactly once.
                                if (App.stopRequested) {
                                    App.stopRequested = false;
                                    // App.stopMissed is set to 1 when a stop is requested while
                                    // the state is anything other than 2.
                                    if (App.vpnState != 2) {
                                        App.stopMissed = 1L;
                                    }
                                    // stopTimer is cancelled only when there is one. Any
                                    // error is reported under MA7 and the rest of the tick still
                                    // runs.
                                    if (App.vpnState == 2) {
                                        try {
                                            stopVpn();

                                            try {
                                                if (stopTimer != null) stopTimer.cancel();
                                            } catch (Exception exception) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("device_id", App.deviceId);
                                                bundle.putString("exception", "MA7" + exception.toString());
                                                analytics.logEvent("app_param_error", bundle);
                                            }
                                        } catch (Exception ex) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("device_id", App.deviceId);
                                            bundle.putString("exception", "MA8" + ex.toString());
                                            analytics.logEvent("app_param_error", bundle);
                                        }
                                        // App.vpnOn is cleared even when stopVpn or the report above
                                        // threw.
                                        App.vpnOn = false;
                                    }
                                }
                                // With no saved profile, the tick repaints nothing, whatever the
                                // VPN state.
                                if (hasConnectedProfile) {
                                    // App.vpnState is read once, so every branch below sees the same
                                    // value for the whole tick.
                                    int vpnState = App.vpnState;

                                    // This branch runs on every tick while the state is 0. The
                                    // fades, the preference writes and the Glide load repeat every
                                    // 500 ms, not only on the change to OFF.
                                    if (vpnState == 0) {//DISCONNECTED
                                        connectPending = false;
                                        connectIndicator.setVisibility(View.VISIBLE);
                                        connectProgress.setVisibility(View.INVISIBLE);
                                        connectButton.setClickable(true);
                                        connectButton.setFocusable(true);
                                        connectLabel.setVisibility(View.VISIBLE);

                                        connectLabel.setText("OFF");
                                        connectLabel.setTextColor(Color.parseColor("#6F6F6F"));
                                        FadeAnimation.fadeTo(vpnBackgroundImage, 1f, 1000);
                                        FadeAnimation.fadeTo(vpnBackgroundPlaceholder, 0f, 1000);
                                        FadeAnimation.fadeTo(ninjaLandImage, 1f, 1000);
                                        FadeAnimation.fadeTo(ninjaCharImage, 1f, 1000);
                                        FadeAnimation.fadeTo(ninjaLandPlaceholder, 0f, 1000);
                                        FadeAnimation.fadeTo(ninjaCharPlaceholder, 0f, 1000);

                                        // Both AppSession and AppPreferences get
                                        // isFirstTimeConnected true and a disconnected flag, so
                                        // the next CONNECTED tick counts as a first connection.
                                        isFirstTimeConnected = true;
                                        AppSession session = appSession.getValue();
                                        session.editor.putBoolean("isFirstTimeConnected", isFirstTimeConnected);
                                        session.editor.apply();
                                        appSession.getValue().setVpnConnected(false);
                                        appPreferences.getValue().setVpnConnected(false);
                                        AppPreferences preferences = appPreferences.getValue();
                                        preferences.editor.putBoolean("isFirstTimeConnected", isFirstTimeConnected);
                                        preferences.editor.apply();

                                        Window window = getWindow();
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryVpnOff));


                                        //btn power
                                        try {
                                            // The OFF icon crossfades in over 1000 ms through
                                            // PowerOffTarget. Any Throwable is only logged, so the
                                            // tick carries on.
                                            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(MainActivity.this)
                                                    .load(R.drawable.ic_btn_vpn_off);
                                            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                                            com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder crossFadeBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(1000);
                                            transitionOptions.crossFade(crossFadeBuilder);
                                            com.bumptech.glide.RequestBuilder<Drawable> transitionRequest = request.transition(transitionOptions);
                                            transitionRequest.into(new PowerOffTarget(MainActivity.this));
                                        } catch (Throwable tr) {
                                            Log.e("MainActivity", "error change tint power vpn");
                                        }

                                    } else if (vpnState == 1) {//CONNECTING
                                        // Example outcomes: with vpnConnected true and a
                                        // permission value of -1, connectPending becomes true and
                                        // the button stays tappable. With vpnConnected false and
                                        // -1, connectPending becomes false and the button is
                                        // locked. With any other value, the tick returns and
                                        // leaves the screen as it was.
                                        if (vpnConnected) {

                                            if (permissionStore.getPreferences().getInt("key_permission_vpn", 0) == -1) {
                                                connectPending = true;

                                            } else {
                                                // This return leaves only the posted Runnable. The
                                                // polling loop keeps running.
                                                return;
                                            }
                                            connectButton.setClickable(true);
                                            connectButton.setFocusable(true);
                                        } else {
                                            if (permissionStore.getPreferences().getInt("key_permission_vpn", 0) == -1) {
                                                connectPending = false;

                                            } else {
                                                return;
                                            }
                                            connectButton.setClickable(false);
                                            connectButton.setFocusable(false);
                                        }
                                        // During connecting, the spinner replaces the indicator
                                        // icon and the label is hidden.
                                        connectIndicator.setVisibility(View.INVISIBLE);
                                        connectProgress.setVisibility(View.VISIBLE);
                                        connectLabel.setVisibility(View.INVISIBLE);

                                    } else if (vpnState == 2) {//CONNECTED
                                        connectPending = false;

                                        connectIndicator.setVisibility(View.VISIBLE);
                                        connectProgress.setVisibility(View.INVISIBLE);
                                        connectButton.setClickable(true);
                                        connectButton.setFocusable(true);
                                        connectLabel.setVisibility(View.VISIBLE);
                                        connectLabel.setText("ON");
                                        connectLabel.setTextColor(Color.parseColor("#7FC2EA"));

                                        FadeAnimation.fadeTo(vpnBackgroundImage, 0f, 1000);
                                        FadeAnimation.fadeTo(vpnBackgroundPlaceholder, 1f, 1000);
                                        FadeAnimation.fadeTo(ninjaLandImage, 0f, 1000);
                                        FadeAnimation.fadeTo(ninjaCharImage, 0f, 1000);
                                        FadeAnimation.fadeTo(ninjaLandPlaceholder, 1f, 1000);
                                        FadeAnimation.fadeTo(ninjaCharPlaceholder, 1f, 1000);
                                        // Only the first CONNECTED tick after a DISCONNECTED one
                                        // writes the false flag to both stores. Later ticks only
                                        // re-set the connected flag.
                                        if (isFirstTimeConnected) {
                                            isFirstTimeConnected = false;
                                            appPreferences.getValue().setVpnConnected(true);
                                            AppPreferences preferences = appPreferences.getValue();
                                            preferences.editor.putBoolean("isFirstTimeConnected", isFirstTimeConnected);
                                            preferences.editor.apply();
                                            appSession.getValue().setVpnConnected(true);
                                            AppSession session = appSession.getValue();
                                            session.editor.putBoolean("isFirstTimeConnected", isFirstTimeConnected);
                                            session.editor.apply();
                                        } else {
                                            appSession.getValue().setVpnConnected(true);
                                            appPreferences.getValue().setVpnConnected(true);
                                        }

                                        Window window = getWindow();
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryVpnOn));

                                        //btn power
                                        try {
                                            // The ON icon crossfades in over 1000 ms through
                                            // PowerOnTarget. Failures are only logged.
                                            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(MainActivity.this)
                                                    .load(R.drawable.ic_btn_vpn_on);
                                            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                                            com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder crossFadeBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(1000);
                                            transitionOptions.crossFade(crossFadeBuilder);
                                            com.bumptech.glide.RequestBuilder<Drawable> transitionRequest = request.transition(transitionOptions);
                                            transitionRequest.into(new PowerOnTarget(MainActivity.this));
                                        } catch (Throwable tr) {
                                            Log.e("MainActivity", "error change tint power vpn");
                                        }

                                    } else if (vpnState == 3) {
                                        connectPending = false;
                                        connectButton.setClickable(false);
                                        connectButton.setFocusable(false);
                                    }
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // The interrupt sent from onDestroy usually lands during sleep. Each normal
                    // shutdown therefore also logs an MA9 event.
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "MA9" + e.toString());
                    analytics.logEvent("app_param_error", bundle);
                }
            }
        };

        uiUpdateThread.start();
    }

    @Override
    public void onDestroy() {
        // Interrupting first stops further ticks from being posted while the activity is torn
        // down.
        if (uiUpdateThread != null) uiUpdateThread.interrupt();
        if (imageFragment != null) {
            // Calls each fragment object's onDestroy directly and then drops the reference.
            imageFragment.onDestroy();
            imageFragment = null;
        }

        if (moreFragment != null) {
            moreFragment.onDestroy();
            moreFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh the home screen widgets
        Context context = getApplicationContext();
        // Sends ACTION_APPWIDGET_UPDATE with every AppWidget id so each home-screen widget
        // redraws. onStop and the CONNECTED handler send the same broadcast.
        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, AppWidget.class));
        Intent widgetIntent = new Intent(context, AppWidget.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(widgetIntent);

        if (billingClient != null) {
            // The results come back through onPurchaseListReceived, which only logs them.
            billingClient.queryPurchases();
        }

        // The welcome screen opens only when neither app details nor file details have loaded.
        // Once either flag is true, this screen stays.
        if (!RequestFlags.appDetailsLoaded &&
                !RequestFlags.fileDetailsLoaded) {

            try {
                Log.d("Call Welcome", "Line 232 Main Activity");
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
            } catch (Exception exception) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA1" + exception.toString());
                analytics.logEvent("app_param_error", bundle);
            }
        }


        // This is the private "connection_data" file where the chosen server profile is stored.
        final SharedPreferences pref = getSharedPreferences("connection_data", Context.MODE_PRIVATE);
        fileId = pref.getString("file_id", "");
        Log.v("fileId", fileId);
        // The profile itself may hold credentials or keys, so only whether one is stored is logged.
        Log.v("fileAja", "profile stored: " + pref.contains("file"));

        // The profile check only tests for an empty id. When "file_id" was never saved, the
        // default "" is empty too, so hasConnectedProfile is false until a profile is stored.
        if (fileId.isEmpty()) {
            hasConnectedProfile = false;
        } else {
            hasConnectedProfile = true;
        }

        try {
            // The listener is added on every resume and removed in onStop. The bind here is paired
            // with the unbind in onPause.
            VpnStatus.addStateListener(this);
            Intent intent = new Intent(this, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            // BIND_AUTO_CREATE starts the service if it is not running. vpnService is filled in
            // once onServiceConnected fires.
            bindService(intent, vpnServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA2" + ex.toString());
            analytics.logEvent("app_param_error", bundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unbindService(vpnServiceConnection);
    }

    @Override
    public void onStop() {
        // The listener is removed before the widgets are refreshed, so no state updates arrive
        // while the activity is stopped.
        VpnStatus.removeStateListener(this);
        Context context = getApplicationContext();
        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, AppWidget.class));
        Intent widgetIntent = new Intent(context, AppWidget.class);
        widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(widgetIntent);
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * The uuid is ignored. This screen does not track which profile the library reports.
     */
    @Override
    public void setConnectedVPN(String uuid) {
    }

    @Override
    public void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level) {
        // The library may call this off the main thread, hence runOnUiThread. Only the state
        // string is passed on, and the message, resource id and level are dropped.
        runOnUiThread(new VpnStatusDisplayRunnable(state));
    }

    /**
     * Returns true when any network of type WIFI or MOBILE reports connected. Other types do not
     * count. Example: Wi-Fi down and mobile up gives true. When the lookup throws, it logs MA10
     * and returns whatever was found before the failure.
     */
    public final boolean isNetworkConnected() {

        boolean wifiConnected = false;
        boolean dataConnected = false;
        try {
            NetworkInfo[] infos = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            for (NetworkInfo info : infos) {
                if (info.getTypeName().equalsIgnoreCase("WIFI") && info.isConnected()) {
                    wifiConnected = true;
                }
                if (info.getTypeName().equalsIgnoreCase("MOBILE") && info.isConnected()) {
                    dataConnected = true;
                }
            }
            if (wifiConnected == true || dataConnected == true) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA10" + ex.toString());
            analytics.logEvent("app_param_error", bundle);
            // With booleans, | gives the same result as ||, just without short-circuiting.
            return wifiConnected | dataConnected;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task behind other apps instead of finishing this activity, so the
        // polling thread keeps running.
        moveTaskToBack(true);
    }

    public ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL interface. This field is null until the first bind
            // completes.
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // the last service reference is kept
        }
    };

    public IOpenVPNServiceInternal vpnService;

    /**
     * Acts only on the exact, case-sensitive string "CONNECTED". Any other state, including a
     * disconnect, leaves the shared fields unchanged here. On a match it sets App.vpnOn, sets
     * App.vpnState to 2, refreshes the widgets and sets vpnConnected. The next polling tick then
     * shows the ON look.
     */
    private class VpnStatusDisplayRunnable implements Runnable {
        private String state;

        VpnStatusDisplayRunnable(String state) {
            this.state = state;
        }

        public void run() {
            if (this.state.equals("CONNECTED")) {
                App.vpnOn = true;
                App.vpnState = 2;
                Context context = MainActivity.this.getApplicationContext();
                int[] appWidgetIds = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, AppWidget.class));
                Intent widgetIntent = new Intent(context, AppWidget.class);
                widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                context.sendBroadcast(widgetIntent);
                vpnConnected = true;
            }
        }
    }
}
