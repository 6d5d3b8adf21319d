/*
 * Undoes URL form encoding, turning + into spaces and %XX escapes into UTF-8 characters; text the
 * decoder rejects, such as a stray %, comes back unchanged instead of throwing.
 */
package base;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes a value stored by data.ValueEncoder (URL form encoding, UTF-8). Plain markers such as
 * the "NA" default or "NULL" decode to themselves, so a missing value never throws.
 */
public final class FileDecoder {

    public String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
