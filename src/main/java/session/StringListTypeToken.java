/*
 * Captures List<String> as a runtime type through a TypeToken subclass, so Gson parses a JSON
 * array into that list.
 */
package session;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of a JSON list of strings, e.g. the "list_path" preference (paths of PNG files that were
 * replaced by their compressed copy).
 */
public final class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
