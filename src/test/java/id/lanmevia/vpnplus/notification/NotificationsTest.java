/*
 * Drives push messages through HaboMessagingService and follows them into the system notification,
 * the stored messages, the list activity and its detail screen. servePicture() resets the app's
 * database singleton and serves an 8 by 8 PNG on a loopback HTTP server, so notifications and the
 * detail can load a real picture while any other path gets a 404. push() builds the messaging
 * service with an intent shaped like the push service's, stored() counts NotificationWorker runs
 * that have succeeded, and open() creates the list activity in a single main-thread step. Most
 * results appear asynchronously, so the tests wait on conditions with waitFor.
 */
package id.lanmevia.vpnplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.notification.ui.UiState;
import id.lanmevia.vpnplus.AppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.data.local.HaboDatabase;
import id.lanmevia.vpnplus.data.network.HaboMessagingService;
import id.lanmevia.vpnplus.service.NotificationWorker;
import id.lanmevia.vpnplus.ui.notification.DetailNotificationActivity;
import id.lanmevia.vpnplus.ui.notification.NotificationActivity;
import id.lanmevia.vpnplus.ui.notification.NotificationViewModel;
import preferences.AppPreferences;

/** A push message is shown and stored, the list shows it (or the empty picture), the detail opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest extends AppTest {

    private HttpServer server;
    private String base;

    @Before
    public void servePicture() throws Exception {
        HaboDatabase.instance = null; // the app's process-wide database; each test has a new app
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG encoded once per test; the handler returns these bytes for /pic.png.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Binding to port 0 lets the system choose a free port, read back into base below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/pic.png");
            // Any other path gets 404 with a length of -1, which sends no response body, so a
            // missing picture fails to load.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) {
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Glide is torn down so the next test's application builds its own instance.
        Glide.tearDown();
    }

    /** What the push service hands the app: a MESSAGING_EVENT (or NEW_TOKEN) intent to its service. */
    private void push(String action, String... extras) {
        Intent intent = new Intent(action);
        // Extras come in key and value pairs; an odd count would read past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // startCommand hands the intent to the service as the system would after create.
        Robolectric.buildService(HaboMessagingService.class, intent).create().startCommand(0, 1);
    }

    private Notification shown(String title) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Waits until the first notification carries the wanted title, since an earlier message
        // can still be first while the new one is shown.
        waitFor("the notification " + title, 10000, () -> !shadowOf(manager).getAllNotifications().isEmpty()
                && title.equals(shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static long stored(WorkManager work) {
        try {
            // Only SUCCEEDED runs are counted, so each stored message adds one once its worker has
            // finished; get() blocks on the query's future.
            return work.getWorkInfosByTag(NotificationWorker.class.getName()).get().stream()
                    .filter(info -> info.getState() == WorkInfo.State.SUCCEEDED).count();
        } catch (Exception e) {
            // The future's checked exceptions are rethrown as an AssertionError so the count can
            // be used inside waitFor's condition.
            throw new AssertionError(e);
        }
    }

    /** Create to resume in one main-thread step, as the phone does: nothing posted runs in between. */
    private static NotificationActivity open(ActivityController<NotificationActivity> controller) {
        // runPaused keeps posted tasks queued until setup has returned, so they run only after
        // resume.
        shadowOf(Looper.getMainLooper()).runPaused(controller::setup);
        return controller.get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void messageIsShownStoredListedAndOpened() {
        // A new push token is written to the preferences under "TOKEN BEARER".
        push("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-1");
        waitFor("the token", 5000, () -> "tok-1".equals(
                KoinJavaComponent.get(AppPreferences.class).preferences.getString("TOKEN BEARER", "")));

        // The caption holds HTML; the list and detail show it as plain text, "Hello there".
        push("com.google.firebase.MESSAGING_EVENT", "title", "Welcome", "caption", "<b>Hello</b> there",
                "content", base + "pic.png");
        Notification welcome = shown("Welcome");
        // The picture is loaded from the local server and shown as the notification's large icon.
        assertEquals("general", welcome.getChannelId());
        assertNotNull(welcome.getLargeIcon());
        WorkManager work = WorkManager.getInstance(context);
        waitFor("the message stored", 10000, () -> stored(work) == 1);
        // a picture that cannot be loaded still lets the message show, without it
        push("com.google.firebase.MESSAGING_EVENT", "title", "Offer", "caption", "Half price",
                "content", base + "missing.png", "action", base + "offer", "title_action", "See offer");
        assertNull(shown("Offer").getLargeIcon());

        waitFor("both messages stored", 10000, () -> stored(work) == 2);
        // The notification's content intent is what opens the list, so the test builds the list
        // from that saved intent.
        Intent tap = shadowOf(welcome.contentIntent).getSavedIntent();
        NotificationActivity list = open(Robolectric.buildActivity(NotificationActivity.class, tap));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("both stored messages listed", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout the RecyclerView creates no child views, and
        // getChildAt would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.animation_empty_notif).getVisibility());
        // The newer message comes first: "Offer" is row 0 and "Welcome" row 1.
        assertEquals("Offer", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("Hello there", text(rows.getChildAt(1), R.id.tv_caption));

        // A message with an action link opens it in the browser instead of the detail screen.
        rows.getChildAt(0).performClick();
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(base + "offer", browser.getDataString());

        rows.getChildAt(1).performClick();
        DetailNotificationActivity detail = Robolectric.buildActivity(DetailNotificationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View page = detail.findViewById(R.id.layout_detail_notification);
        assertEquals("Welcome", text(page, R.id.tv_title));
        assertEquals("Hello there", text(page, R.id.tv_caption));
        // "Welcome" has no action, so its detail hides the action button; its picture loads
        // asynchronously.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_action).getVisibility());
        ImageView picture = detail.findViewById(R.id.iv_content);
        waitFor("the picture", 10000, () -> picture.getDrawable() != null);
        assertEquals(View.VISIBLE, picture.getVisibility());

        // the detail of a message with a link offers its action button, which opens the link
        list.onNotificationClick(((app.notification.ui.NotificationAdapter) rows.getAdapter()).filteredList.get(0));
        detail = Robolectric.buildActivity(DetailNotificationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View action = detail.findViewById(R.id.btn_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        assertEquals(base + "offer", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyListShowsTheEmptyPictureAndLoadingEnds() {
        // Built without setup so the view model can be reached and observed before the activity is
        // created.
        ActivityController<NotificationActivity> opening = Robolectric.buildActivity(NotificationActivity.class);
        NotificationViewModel model = (NotificationViewModel) opening.get().viewModelDelegate.getValue();
        List<Object> states = new ArrayList<>();
        // observeForever records every state the model sets, including those that would be
        // overwritten before the view sees them.
        model.state.observeForever(states::add);
        NotificationActivity list = open(opening);
        waitFor("the load to end", 10000, () -> states.contains(UiState.IdleState.INSTANCE));
        // Another 500 ms lets any step still posted after the idle state run before the sequence
        // is checked.
        long end = System.currentTimeMillis() + 500;
        waitFor("the load's last step", 2000, () -> System.currentTimeMillis() > end);
        // The state just before idle must be LoadingState(false), and idle must still be the
        // current value, so loading ended before the result and nothing set a state after it.
        assertEquals(new UiState.LoadingState(false), states.get(states.indexOf(UiState.IdleState.INSTANCE) - 1));
        assertEquals("the result stays once loading ended", UiState.IdleState.INSTANCE, model.state.getValue());
        // With no stored messages the empty picture is shown and has a drawable, while the list is
        // hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.animation_empty_notif).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.recycler_view).getVisibility());
        assertNotNull(((ImageView) list.findViewById(R.id.animation_empty_notif)).getDrawable());
    }
}
