/*
 * Gson adapter factory that returns its adapter only when the requested raw class is exactly the
 * stored class, and null otherwise so Gson tries later factories.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ExactTypeAdapterFactory implements TypeAdapterFactory {

    public final Class type;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Identity match, so a subclass of the stored type gets null here.
        return type.getRawType() == this.type ? adapter : null;
    }

    public ExactTypeAdapterFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
