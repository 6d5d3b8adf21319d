/*
 * URLEncoder keeps letters, digits and .-*_, turns spaces into + and turns everything else into
 * %XX of its UTF-8 bytes, e.g. "a b/c" becomes "a+b%2Fc".
 */
package data;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes values before they are stored in preferences (the connection file and the two server
 * documents) as one line of URL form encoding (UTF-8). base.FileDecoder is the inverse.
 */
public final class ValueEncoder {

    public String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
