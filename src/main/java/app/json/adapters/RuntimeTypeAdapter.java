package app.json.adapters;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps a declared-type adapter so that writes can use the value's runtime class. Reads always go
 * to the delegate, because the JSON carries no runtime type.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a non-reflective type adapter for the runtime type
        // Second preference: a non-reflective type adapter for the declared type
        // Third preference: the reflective type adapter for the runtime type

        TypeAdapter chosen = delegate;
        // Starts at the declared type. It is widened only for a non-null value whose declared type
        // is Object, a type variable or a plain class.
        Type runtimeType = declaredType;

        // Check if we can use a more specific type
        if (value != null
                && (runtimeType == Object.class || runtimeType instanceof TypeVariable
                        || runtimeType instanceof Class)) {
            // Use the type of the non-null object
            runtimeType = value.getClass();
        }

        // Identity check: if the runtime class equals the declared type, the delegate is kept
        // without a lookup.
        if (runtimeType != declaredType) {
            // Check if the runtime type has a more specific type adapter
            chosen = gson.getAdapter(TypeToken.get(runtimeType));

            // If the runtime type only has the reflective adapter,
            // fall back to the declared type adapter when that one is not reflective.
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter
                    && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = delegate;
            }
        }

        chosen.write(out, value);
    }

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
