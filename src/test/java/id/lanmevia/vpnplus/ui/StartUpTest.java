/*
 * Runs the launcher's start-up against the stubbed data server and checks what it leaves behind.
 * The first test compares the stored, FileDecoder-decoded app_details and file_details with the
 * JSON files in stubs/data and checks the order of the requests. It also ties the chosen
 * connection_data profile to a server in the free list and to the ovpn_file entry that the
 * server's file field indexes, then scans the captured log for the profile's remote line. The
 * second test renumbers the file ids so they no longer match positions. The third makes the server
 * fail and expects the welcome screen to show the interruption message and stay.
 */
package id.lanmevia.vpnplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import base.FileDecoder;
import id.lanmevia.vpnplus.LaunchedAppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.welcome.WelcomeActivity;

/** The launcher's start-up loads both documents from the data server, stores them and opens the main screen. */
public class StartUpTest extends LaunchedAppTest {

    @Test
    public void startUpStoresTheDocumentsAndStaysOnTheMainScreen() throws Exception {
        MainActivity main = startUp();
        pass(1_000);
        assertNull("the main screen sends the user back", shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // App details are requested before file details, and no other path reaches the server.
        assertEquals(Arrays.asList("/app_details", "/file_details"), dataServer.received());

        String appDetails = new String(Files.readAllBytes(Paths.get("stubs/data/app_details.json")), "UTF-8");
        String fileDetails = new String(Files.readAllBytes(Paths.get("stubs/data/file_details.json")), "UTF-8");
        FileDecoder decoder = new FileDecoder();
        SharedPreferences values = context.getSharedPreferences("app_values", 0);
        // Each stored value must decode back to exactly the text served, read from disk as UTF-8.
        assertEquals(appDetails, decoder.decode(values.getString("app_details", null)));
        assertEquals(fileDetails, decoder.decode(values.getString("file_details", null)));
        SharedPreferences details = context.getSharedPreferences("app_details", 0);
        // Two fields of the app details are also kept as plain strings in their own app_details
        // preferences.
        assertEquals("1.0.0", details.getString("up_version", null));
        assertEquals("0", details.getString("ads", null));

        // the profile is one of the listed servers, with its own configuration file
        SharedPreferences profile = context.getSharedPreferences("connection_data", 0);
        JSONArray servers = new JSONObject(appDetails).getJSONArray("free");
        JSONObject server = null;
        // The loop keeps the last server whose id equals the stored id. If none matches, server
        // stays null and the test fails on the next use.
        for (int i = 0; i < servers.length(); i++) {
            if (servers.getJSONObject(i).getString("id").equals(profile.getString("id", null))) {
                server = servers.getJSONObject(i);
            }
        }
        assertEquals(server.getString("city"), profile.getString("city", null));
        // The server's file field is a position in ovpn_file, not a file id; getInt reads it as an
        // index.
        JSONObject file = new JSONObject(fileDetails).getJSONArray("ovpn_file").getJSONObject(server.getInt("file"));
        assertEquals(file.getString("id"), profile.getString("file_id", null));
        assertEquals(file.getString("file"), decoder.decode(profile.getString("file", null)));

        // the profile, which may hold keys, stays out of the device log
        String remote = Arrays.stream(file.getString("file").split("\n")).filter(l -> l.startsWith("remote")).findFirst().get();
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // The log tag is the failure message, so a failure names the logger that printed the
            // line.
            assertFalse(log.tag, log.msg.contains(remote));
        }
    }

    @Test
    public void startUpStoresTheChosenFileWhenTheFileIdsAreNotTheirPositions() throws Exception {
        JSONObject files = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/file_details.json")), "UTF-8"));
        JSONArray entries = files.getJSONArray("ovpn_file");
        // Giving entry i the id i+1 makes every id differ from its position by one.
        for (int i = 0; i < entries.length(); i++) {
            entries.getJSONObject(i).put("id", String.valueOf(i + 1)); // ids from 1: the last one is past the end
        }
        JSONObject app = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/app_details.json")), "UTF-8"));
        for (int i = 0; i < app.getJSONArray("free").length(); i++) {
            // Every server now points at the last position. With n entries each file field is n-1,
            // while that entry's id is now n.
            app.getJSONArray("free").getJSONObject(i).put("file", String.valueOf(entries.length() - 1));
        }
        dataServer.setFileDetails(files.toString());
        dataServer.setAppDetails(app.toString());
        startUp();
        SharedPreferences profile = context.getSharedPreferences("connection_data", 0);
        // The stored file id must be the renumbered id n of the last entry. This shows the
        // server's file field was read as a position, not matched against ids.
        assertEquals(String.valueOf(entries.length()), profile.getString("file_id", null));
        assertEquals(entries.getJSONObject(entries.length() - 1).getString("file"),
                new FileDecoder().decode(profile.getString("file", null)));
    }

    @Test
    public void startUpSaysSoWhenTheDataServerFails() {
        dataServer.setFailing(true);
        WelcomeActivity welcome = launch();
        TextView status = welcome.findViewById(R.id.tv_welcome_status);
        String interrupted = welcome.getString(R.string.connection_interupted);
        waitFor("the failure message", 10_000, () -> status.isShown() && status.getText().toString().equals(interrupted));
        // Six more seconds pass. The message must still be there and no activity started, so the
        // welcome screen neither moves on nor closes.
        pass(6_000);
        assertEquals(interrupted, status.getText().toString());
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
