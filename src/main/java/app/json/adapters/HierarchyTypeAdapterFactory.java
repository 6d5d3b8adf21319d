/*
 * Gson adapter factory that serves one adapter for a base type and all of its subtypes. It wraps
 * that adapter so each read checks that the decoded value fits the subtype actually requested,
 * while writes pass straight through.
 */
package app.json.adapters;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class HierarchyTypeAdapterFactory implements TypeAdapterFactory {

    public final Class baseType;
    public final TypeAdapter adapter;

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        // isAssignableFrom covers the base type itself and every subclass or implementor; for
        // unrelated types, null lets Gson keep searching.
        if (baseType.isAssignableFrom(rawType)) {
            return (TypeAdapter<T2>) new TypeAdapter<Object>() {

                @Override
                public Object read(JsonReader in) throws IOException {
                    final Object value = adapter.read(in);
                    // The shared adapter may decode any member of the hierarchy, so a request for
                    // Dog that yields a Cat is rejected here; a null value skips the check and is
                    // returned as is.
                    if (value != null && !rawType.isInstance(value)) {
                        throw new com.google.gson.JsonSyntaxException("Expected a " + rawType.getName() + " but was " + value.getClass().getName());
                    }
                    return value;
                }

                @Override
                public void write(JsonWriter out, Object value) throws IOException {
                    adapter.write(out, value);
                }
            };
        }
        return null;
    }

    public HierarchyTypeAdapterFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
