// Stand-in for Gson, as the copy names it: the library itself. Only the members the first-commit library copies call.
package json;

public class JsonMapper {
    public String toJson(Object o) { return new com.google.gson.Gson().toJson(o); }
}
