/*
 * Checks the server picker against the five servers of the stored documents. Choosing a row must
 * finish ServerActivity and copy that server's id, file id and decoded configuration into the
 * connection_data preferences. The second test clears the profile first, so MainActivity opens
 * without one and the connect button leads to the list instead of connecting. After a pick there,
 * pausing and resuming the main screen must make it see the new profile.
 */
package id.lanmevia.vpnplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import base.FileDecoder;
import id.lanmevia.vpnplus.LaunchedAppTest;
import id.lanmevia.vpnplus.R;
import id.lanmevia.vpnplus.ui.main.MainActivity;
import id.lanmevia.vpnplus.ui.server.ServerActivity;

/** The server list of the stored documents; the chosen server becomes the connection profile. */
public class ServerListTest extends LaunchedAppTest {

    @Test
    public void chosenServerBecomesTheProfile() throws Exception {
        MainActivity main = startUp();
        SharedPreferences profile = context.getSharedPreferences("connection_data", 0);
        String startId = profile.getString("id", null);
        main.findViewById(R.id.linearLayoutMainServers).performClick();
        ServerActivity list = (ServerActivity) openNext().get();
        ListView rows = list.findViewById(R.id.lv_servers);
        assertEquals(5, rows.getCount());
        // Ids start at 1 and rows at 0, so a stored id "3" must show row 2 checked.
        assertEquals(Integer.parseInt(startId) - 1, rows.getCheckedItemPosition());

        int pick = startId.equals("4") ? 2 : 3; // another server than the one start-up stored (ids 1-5 in stubs/data)
        shadowOf(rows).performItemClick(pick);
        assertTrue(list.isFinishing());
        // Row pick holds id pick+1; for example, row 3 must store "4".
        assertEquals(String.valueOf(pick + 1), profile.getString("id", null));
        // file_details is stored encoded, so it is decoded with FileDecoder before parsing. The
        // expected entry is taken at the same index in ovpn_file as the clicked row.
        JSONObject file = new JSONObject(new FileDecoder().decode(context.getSharedPreferences("app_values", 0)
                .getString("file_details", null))).getJSONArray("ovpn_file").getJSONObject(pick);
        assertEquals(file.getString("id"), profile.getString("file_id", null));
        assertEquals(file.getString("file"), new FileDecoder().decode(profile.getString("file", null)));
    }

    @Test
    public void withoutAProfileTheConnectButtonOpensTheServerList() throws Exception {
        MainActivity started = startUp();
        // Start-up has just stored a profile. Clearing it makes the reopened MainActivity start
        // with none.
        context.getSharedPreferences("connection_data", 0).edit().clear().commit();
        ActivityController<Activity> screen = open(new Intent(started, MainActivity.class));
        MainActivity main = (MainActivity) screen.get();
        assertFalse(main.hasConnectedProfile);
        main.findViewById(R.id.btn_connection).performClick();
        ServerActivity list = (ServerActivity) openNext().get();
        // Row 0 holds id "1", the value checked at the end.
        shadowOf((ListView) list.findViewById(R.id.lv_servers)).performItemClick(0);
        assertTrue(list.isFinishing());
        screen.pause().resume();
        assertTrue(main.hasConnectedProfile);
        assertEquals("1", context.getSharedPreferences("connection_data", 0).getString("id", null));
    }
}
