/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) ConfigParser: reads the
 * text of an OpenVPN client config (.ovpn) and turns it into a VpnProfile. Only the options the
 * stand-in profile holds are read (remote, proto, port, auth-user-pass); inline blocks are skipped.
 */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    public static final String CONVERTED_PROFILE = "converted Profile";

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String msg) {
            super(msg);
        }
    }

    /** option name -> argument lists, in the order read (an option may appear more than once). */
    private final Map<String, List<List<String>>> options = new LinkedHashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String inlineEnd = null;
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (inlineEnd != null) {
                if (line.equals(inlineEnd)) {
                    inlineEnd = null;
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                // The block's lines are skipped and lost here, while the engine's parser keeps
                // inline blocks such as certificates and keys in the profile.
                inlineEnd = "</" + line.substring(1);
                continue;
            }
            List<String> args = new ArrayList<>();
            // Words are split on whitespace only, so quotes and backslash escapes stay inside the
            // words, while the engine's parser honours both.
            for (String word : line.split("\\s+")) {
                args.add(word);
            }
            String name = args.remove(0).toLowerCase();
            if (name.startsWith("--")) {
                name = name.substring(2);
            }
            List<List<String>> list = options.get(name);
            if (list == null) {
                list = new ArrayList<>();
                options.put(name, list);
            }
            list.add(args);
        }
        if (inlineEnd != null) {
            throw new ConfigParseError("Inline block not closed: " + inlineEnd);
        }
        if (!options.containsKey("remote")) {
            throw new ConfigParseError("No remote server in the configuration");
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError, IOException {
        VpnProfile profile = new VpnProfile(CONVERTED_PROFILE);
        List<String> proto = first("proto");
        if (proto != null && !proto.isEmpty()) {
            profile.mUseUdp = !proto.get(0).startsWith("tcp");
        }
        List<String> port = first("port");
        if (port != null && !port.isEmpty()) {
            profile.mServerPort = port.get(0);
        }
        List<String> remote = first("remote");
        if (remote != null) {
            if (remote.size() >= 1) {
                profile.mServerName = remote.get(0);
            }
            if (remote.size() >= 2) {
                profile.mServerPort = remote.get(1);
            }
            if (remote.size() >= 3) {
                profile.mUseUdp = !remote.get(2).startsWith("tcp");
            }
        }
        if (options.containsKey("auth-user-pass")) {
            profile.mUsername = "";
            profile.mPassword = "";
        }
        return profile;
    }

    private List<String> first(String name) {
        List<List<String>> list = options.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
