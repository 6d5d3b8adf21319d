/*
 * Shows one web page in a WebView, with a title bar and a back button. onCreate inflates the
 * layout and creates the PrefManager. onResume then reads the title and the page address from its
 * preferences under "key_title" and "key_token". It loads the page only while the WebView has
 * none, and tints the status bar and header by VPN state. Views are looked up through
 * findCachedView, which keeps each found view in viewCache, and back steps through the page
 * history before leaving.
 */
package id.lanmevia.vpnplus.ui.webView;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import de.blinkt.openvpn.core.VpnStatus;

import app.ads.ViewExtensions;

import id.lanmevia.vpnplus.R;

import app.compress.ui.ClickHandler;

import prefs.PrefManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Web Activity with just WebView
 */
public final class WebViewActivity extends AppCompatActivity {
    public PrefManager prefManager;

    /**
     * Returns the cached view for an id, or finds it through the AppCompat delegate and caches it.
     * A lookup that finds nothing returns null and is not cached, so it is tried again on the next
     * call.
     */
    public View findCachedView(int input) {
        View v = this.viewCache.get(input);
        if (v == null) {
            View v2 = getDelegate().findViewById(input);
            if (v2 == null) {
                return null;
            }
            this.viewCache.put(input, v2);
            return v2;
        }
        return v;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findCachedView call, or every lookup returns null.
        setContentView(R.layout.activity_webview);
        //get pref
        prefManager = new PrefManager(this);
    }

    @Override
    public void onBackPressed() {
        //go back in the web history first, leave the screen otherwise
        if (((WebView) findCachedView(R.id.webView)).canGoBack())
            ((WebView) findCachedView(R.id.webView)).goBack();
        else {
            // The slide animation is set after super so it applies to this screen's closing.
            super.onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(this));
        try {

            //setup webview
            ((TextView) findCachedView(R.id.tvTitle)).setText(prefManager.getPreferences().getString("key_title", ""));
            ((WebView) findCachedView(R.id.webView)).setWebViewClient(new WebViewClient());
            // Loaded once: a return to the screen keeps the page where the user left it.
            if (((WebView) findCachedView(R.id.webView)).getUrl() == null) ((WebView) findCachedView(R.id.webView)).loadUrl(prefManager.getPreferences().getString("key_token", ""));
            WebSettings webSettings = ((WebView) findCachedView(R.id.webView)).getSettings();
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception ex) {
            // A setup failure shows its message as a toast, and the color code below still runs.
            String localizedMessage = ex.getMessage();
            ViewExtensions.showToast(this, localizedMessage);
        }
        //check for VPN, make the banner according to state
        boolean vpnActive = VpnStatus.isVPNActive();
        Activity activity = this;
        int background;

        // Drawing the system bar background is needed for setStatusBarColor to take effect.
        Window window = activity.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS, add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Checked on every resume, so a return after the VPN state changed repaints: active gives
        // colorPrimaryVpnOn to both status bar and header, inactive gives colorPrimaryVpnOff.
        if (vpnActive) {
            background = R.color.colorPrimaryVpnOn;
        } else {
            background = R.color.colorPrimaryVpnOff;
        }

        window.setStatusBarColor(ContextCompat.getColor(activity, background));
        ((ConstraintLayout) findCachedView(R.id.constraintLayout)).setBackgroundColor(ContextCompat.getColor(activity
                , background));

    }

}
