/*
 * Gson adapter factory that gives one shared adapter to exactly two raw classes and declines every
 * other type, which lets Gson move on to its next factory.
 */
package app.json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class EitherTypeAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> requestedType = type.getRawType();
        // Both checks compare class identity, so subclasses of either type fall through, while
        // generic arguments are ignored: List<String> and List<Integer> both match List.
        return requestedType == firstType || requestedType == secondType ? adapter : null;
    }

    public EitherTypeAdapterFactory(Class firstType, Class secondType, TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + adapter + "]";
    }
}
