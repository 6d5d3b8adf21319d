/*
 * Stand-in for the VPN engine's (de.blinkt.openvpn, not served here) ConfigParser, under the name the
 * app's code calls (sf.ProfileParser: read the .ovpn text, build the profile); it hands all to the
 * ConfigParser stand-in.
 */
package sf;

import java.io.IOException;
import java.io.Reader;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;

public final class ProfileParser {
    private final ConfigParser parser = new ConfigParser();

    public void read(Reader reader) throws IOException, ConfigParser.ConfigParseError {
        parser.parseConfig(reader);
    }

    public VpnProfile build() throws IOException, ConfigParser.ConfigParseError {
        return parser.convertProfile();
    }
}
