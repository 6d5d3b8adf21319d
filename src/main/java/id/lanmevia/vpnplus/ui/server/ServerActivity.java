/*
 * onCreate decodes the two stored documents and keeps each entry of "free" with a "city, country"
 * row. It checks the row whose id matches the stored profile and shows the empty note when no row
 * was built. A tap passes that server to choose, which finds its config entry in "ovpn_file" by
 * the server's "file" index and writes the whole profile in one apply. Any missing key or bad
 * index stops before the write and shows a toast, so the current profile stays as it was.
 */
package id.lanmevia.vpnplus.ui.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import base.BaseActivity;
import base.FileDecoder;
import data.ValueEncoder;
import id.lanmevia.vpnplus.R;

/**
 * Lists the servers of the stored server list ("free" in the app details that the start-up screen
 * stored) and makes the chosen one the connection profile: it writes "connection_data" as the
 * start-up screen does (the config file encoded).
 */
public class ServerActivity extends BaseActivity {
    /**
     * Runs parallel to the adapter rows: row i is servers.get(i).
     */
    private final List<JSONObject> servers = new ArrayList<>();
    private JSONArray files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        FileDecoder decoder = new FileDecoder();
        SharedPreferences values = getSharedPreferences("app_values", Context.MODE_PRIVATE);
        List<String> rows = new ArrayList<>();
        String currentId = getSharedPreferences("connection_data", Context.MODE_PRIVATE).getString("id", "NA");
        int checked = -1;
        try {
            JSONArray free = new JSONObject(decoder.decode(values.getString("app_details", "NA"))).getJSONArray("free");
            // files is set before the loop, so any row that exists had its config list loaded; a
            // failure in either document leaves the list empty and is only logged.
            files = new JSONObject(decoder.decode(values.getString("file_details", "NA"))).getJSONArray("ovpn_file");
            for (int i = 0; i < free.length(); i++) {
                JSONObject server = free.getJSONObject(i);
                servers.add(server);
                // optString keeps a server with a missing city or country in the list, but choose
                // reads those keys with getString, which throws.
                rows.add(server.optString("city") + ", " + server.optString("country"));
                if (server.optString("id").equals(currentId)) {
                    checked = i;
                }
            }
        } catch (Exception e) {
            Log.w("ServerActivity", "no stored server list: " + e);
        }
        ListView list = findViewById(R.id.lv_servers);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        findViewById(R.id.tv_servers_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(servers.get(position));
            }
        });
    }

    /** Writes the server and its config file as the connection profile, then closes the list. */
    public void choose(JSONObject server) {
        try {
            // "file" is a decimal index into ovpn_file, e.g. "2" picks the third entry; a
            // non-number or an out-of-range index throws into the catch.
            JSONObject fileEntry = files.getJSONObject(Integer.parseInt(server.getString("file")));
            // Every getString runs before apply, so a missing key throws before anything is
            // written; the config text is URL-encoded, the same way the start-up screen stores it.
            getSharedPreferences("connection_data", Context.MODE_PRIVATE).edit()
                    .putString("id", server.getString("id"))
                    .putString("file_id", fileEntry.getString("id"))
                    .putString("file", new ValueEncoder().encode(fileEntry.getString("file")))
                    .putString("city", server.getString("city"))
                    .putString("country", server.getString("country"))
                    .putString("image", server.getString("image"))
                    .putString("ip", server.getString("ip"))
                    .putString("active", server.getString("active"))
                    .putString("signal", server.getString("signal"))
                    .apply();
        } catch (Exception e) {
            Log.w("ServerActivity", "server not usable: " + e);
            Toast.makeText(this, R.string.vpn_server_unusable, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
        // The same slide pair as Back, so leaving by a choice and leaving by Back look alike.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
