// Stand-in for Gson's JsonSyntaxException (final there, so over its JsonParseException base).
package me;

public class v_2 extends com.google.gson.JsonParseException {
    public v_2(String message) {
        super(message);
    }
}
