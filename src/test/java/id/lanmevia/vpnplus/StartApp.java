/*
 * Runs the app from launch to its main screen on a fixed 360x640 dp xhdpi screen with native
 * graphics, saving a PNG and a text file of visible texts for each screen reached. A
 * FeedbackServer runs beside the data server for the whole run and is stopped in the finally
 * block, even when a wait times out. Each save draws the window's decor view into a bitmap and
 * walks the view tree depth-first for texts that are on screen.
 */
package id.lanmevia.vpnplus;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;
import localserver.FeedbackServer;

/**
 * The start command (not a test; run it with -Dtest=StartApp): starts the app from its launcher with the
 * stand-in data server running, lets it run through to the main screen and writes each screen reached
 * to target/screens/NN-name.png with its visible texts in NN-name.txt (the main screen a second time once
 * the first-run guide is closed, as a new user does).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends LaunchedAppTest {

    @Test
    public void start() throws IOException {
        FeedbackServer feedbackServer = new FeedbackServer();
        // Port 0 lets the system choose a free port; the property is set before launch, so it is
        // in place from the app's start.
        System.setProperty(FeedbackServer.PROPERTY, feedbackServer.start(0));
        try {
            WelcomeActivity welcome = launch();
            // The first screenshot waits until the data server has received exactly two documents.
            waitFor("the start-up documents", 20_000, () -> dataServer.received().size() == 2);
            // The extra second lets the welcome screen lay out and draw what the documents
            // brought.
            pass(1_000);
            save(welcome, "01-welcome");
            waitFor("the start-up to open the next screen", 20_000, welcome::isFinishing);
            Activity main = openNext().get();
            pass(1_500);
            save(main, "02-main");
            ArrayList<View> close = new ArrayList<>();
            // Views are matched on content description; Android compares that text ignoring case
            // and accepts any description containing "close".
            main.getWindow().getDecorView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // The third screenshot is taken only when such a view exists, and only the first one
            // found is clicked.
            if (!close.isEmpty()) {
                close.get(0).performClick();
                pass(500);
                save(main, "03-main-after-guide");
            }
        } finally {
            feedbackServer.stop();
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: 360x640 dp at xhdpi gives 720x1280
        // pixels, and a view not yet laid out has zero size and makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // The text file holds one line per text, in depth-first order of the view tree.
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("wrote " + new File(dir, name + ".png").getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Returning here for hidden, fully transparent or off-screen views also skips everything
        // beneath them.
        if (!view.isShown() || view.getAlpha() == 0f || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // TextViews with empty text are skipped, so no blank lines appear in the file.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
