// Stand-in for Gson, as the copy names it: the library itself. Only the members the copied library code calls.
package json;

public class JsonMapper {
    public String toJson(Object o) { return new com.google.gson.Gson().toJson(o); }
}
