package id.lanmevia.vpnplus.ui.welcome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import org.koin.java.KoinJavaComponent;

import preferences.AppPreferences;

import app.welcome.WelcomeDataCallback;
import app.welcome.WelcomeResultCallback;
import app.welcome.WelcomeStepRunnable;

import state.ConnectionState;

/**
 * Initial Activity shown while the app loads its data
 */
public class WelcomeActivity extends AppCompatActivity {

    // values provided by the native library
    public native String getNativeKey1();

    public native String getNativeKey2();
    static {
        System.loadLibrary("native-lib"); // the native library that implements getNativeKey1 and getNativeKey2
    }
    // Addresses returned by the native library
    public String appDetailsUrl;
    public String fileDetailsUrl;
    public String appDetails;
    public final Handler handler = new Handler();
    // Attach title and status of loading data
    public TextView statusText, titleText;

    // Layout shown while loading
    public LinearLayout loadingLayout;
    public int serverIndex;

    //  app preferences, injected lazily
    public final Lazy<AppPreferences> appPrefs = KoinJavaComponent.inject(AppPreferences.class);
    public FirebaseAnalytics analytics;
    public String fileDetails;

    //  sets up the ui from xml and schedules the first loading step
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        //  Subscribe to topic and may get message later on Firebase
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/general");
        // call for keys from jni
        appDetailsUrl = getNativeKey1();
        fileDetailsUrl = getNativeKey2();
        // Font
        Typeface typefaceMedium = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Medium.ttf");
        Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Regular.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Bold.ttf");

        loadingLayout = findViewById(R.id.ll_loading_server);
        titleText = findViewById(R.id.tv_welcome_app);
        statusText = findViewById(R.id.tv_welcome_status);
        titleText.setTypeface(typefaceBold);
        statusText.setTypeface(typefaceMedium);
        //  Start the first loading step after a delay
        handler.postDelayed(new WelcomeStepRunnable(this, 1), 1000);



        //  Status bar background color
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS, add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryVpnOff));

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!ConnectionState.isConnected) {
            if (!ConnectionState.isChecking) {

                // various checks with delay
                handler.postDelayed(new WelcomeStepRunnable(this, 0), 2000);
            }

        } else {

            // goes straight to main activity

            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Loading steps still pending would run on, and open the main screen, after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        //  Back press is ignored on this screen
    }
    /* Clears the request cache and requests the connection data
            from the url given by the native library
     */

    public final void requestConnection() {
        statusText.setText(getText(R.string.getting_connection));
        RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        queue.getCache().clear();
        queue.add(new StringRequest(Request.Method.GET, this.fileDetailsUrl, new WelcomeDataCallback(this, 2), new WelcomeDataCallback(this, 3)));

        queue.addRequestFinishedListener(new WelcomeResultCallback(this, 1));
    }




}
