/*
 * Drives the feedback activity against a local FeedbackServer started before each test and stopped
 * after it. openForm() publishes the server under FeedbackServer.PROPERTY before the activity is
 * built and clears Firebase's logged events, so each test sees only its own. fill() types the
 * three fields and presses send; the tests then check what the server got, the dialog or toast
 * shown, the field errors and the logged analytics events. Sending happens off the main thread, so
 * results are waited for with waitFor.
 */
package id.lanmevia.vpnplus.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.feedback.FeedbackActivity;
import localserver.FeedbackServer;
import modules.NetworkModule;
import preferences.AppPreferences;

/** The feedback form, its checks, and sending to the feedback API. */
public class FeedbackTest extends AppTest {

    private final FeedbackServer server = new FeedbackServer();
    private FeedbackActivity form;

    @Before
    public void openForm() throws Exception {
        // The property is set before the form is built, so everything the activity creates during
        // setup already sees it.
        System.setProperty(FeedbackServer.PROPERTY, server.start(0));
        // Cleared so index-based checks such as getLoggedEvents().get(0) in a test see only events
        // from that test.
        FirebaseAnalytics.clearLoggedEvents();
        form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    /**
     * Every send goes through the same button, so validation and sending are both triggered by
     * this one click.
     */
    private void fill(String name, String email, String feedback) {
        field(R.id.edt_fullName).setText(name);
        field(R.id.edt_email).setText(email);
        field(R.id.edt_feedback).setText(feedback);
        form.findViewById(R.id.btn_sendFeedback).performClick();
    }

    /**
     * The fixed qualifiers give the form a known screen size, which the visibility checks on the
     * thanks dialog below depend on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void wellFormedFeedbackIsSentThenThanksAndClose() {
        // The store AuthInterceptor reads (Koin's AppPreferences single, held in a static Lazy that
        // outlives the Koin restarted for each test).
        ((AppPreferences) NetworkModule.preferencesModule.getValue()).saveToken(AppPreferences.tokenKey, "push-token");
        // Each field logs its own focus event when it gains focus, so all three are focused in
        // turn.
        for (int id : new int[]{R.id.edt_fullName, R.id.edt_email, R.id.edt_feedback}) {
            field(id).requestFocus();
        }
        List<String> events = new ArrayList<>();
        FirebaseAnalytics.getLoggedEvents().forEach(e -> events.add(e.name));
        // containsAll ignores order and other events; the list is the failure message so a miss
        // shows what was logged.
        assertTrue(events.toString(), events.containsAll(List.of("username_input_focus", "email_input_focus", "feedback_input_focus")));

        fill("Jo Ann", "jo@example.com", "Fast and simple");
        waitFor("the thanks dialog", 10000, () -> ShadowDialog.getLatestDialog() != null);
        FeedbackServer.Feedback sent = server.received().get(0);
        // The name is sent with its spaces removed and the feedback gets an "[Android] " prefix,
        // while the greeting below uses the name as typed.
        assertEquals("JoAnn", sent.name);
        assertEquals("jo@example.com", sent.email);
        assertEquals("[Android] Fast and simple", sent.feedback);
        // The saved push token must arrive as the request's authorization value.
        assertEquals("push-token", sent.authorization);
        // The dialog may be shown before its layout has run, so the looper is idled before
        // measuring it.
        ShadowLooper.idleMainLooper();
        Dialog thanks = ShadowDialog.getLatestDialog();
        TextView greeting = thanks.findViewById(R.id.tvThanksFeedback);
        assertEquals("Terima kasih Jo Ann!", greeting.getText().toString());
        // The greeting is on screen in full, inside the window size the form gives the dialog.
        Rect shown = new Rect();
        assertTrue(greeting.getGlobalVisibleRect(shown));
        // If the dialog's window were too small, the visible rectangle would be shorter than the
        // text layout and the greeting would be cut off.
        assertTrue(shown.height() + " < " + greeting.getLayout().getHeight(), shown.height() >= greeting.getLayout().getHeight());
        LottieAnimationView shape = thanks.findViewById(R.id.lootieSuccess);
        assertTrue(shape.getGlobalVisibleRect(shown));
        // The animation plays by itself, past its first frame where the shape is at scale 0.
        waitFor("the success animation", 5000, () -> shape.getFrame() > 0);
        // Two seconds of looper time let the delayed close of the form run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(form.isFinishing());
    }

    @Test
    public void serverFailureShowsTheToastAndKeepsTheForm() {
        // With the server failing, the form must show the toast and stay open without the thanks
        // dialog.
        server.setFailing(true);
        fill("Jo", "jo@example.com", "Hello");
        waitFor("the failure toast", 10000, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to send feedback", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
        // The send button stays visible so the user can try again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_sendFeedback).getVisibility());
    }

    @Test
    public void emptyFieldsAndABadEmailAreMarkedAndNothingIsSent() {
        // An empty name, an address with nothing after the @, and a feedback of one space, which
        // counts as empty like the name.
        fill("", "jo@", " ");
        String required = form.getString(R.string.feedback_field_required);
        assertEquals(required, field(R.id.edt_fullName).getError().toString());
        assertEquals(form.getString(R.string.feedback_invalid_email), field(R.id.edt_email).getError().toString());
        assertEquals(required, field(R.id.edt_feedback).getError().toString());
        // The submit event is logged even when validation refuses the send, and it is the first
        // event since the log was cleared.
        assertEquals("submit_feedback", FirebaseAnalytics.getLoggedEvents().get(0).name);
        // A second of looper time gives any request a chance to be made; neither a received nor a
        // refused request may appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(server.received().isEmpty() && server.refused().isEmpty());
    }
}
