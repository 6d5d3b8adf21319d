/*
 * Koin singleton factory that builds the MyApi service. It fetches the shared Retrofit from the
 * scope, checks that MyApi and every interface above it are non-generic interfaces, then has
 * Retrofit create a proxy implementation. A failed check throws IllegalArgumentException out of
 * invoke, so creating MyApi fails rather than returning a service.
 */
package modules;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import api.MyApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class ApiServiceDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this single shared object serves the registration in NetworkModuleConfig.
     */
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving Retrofit builds that singleton on its first use, which in turn builds the
        // OkHttpClient it depends on.
        Retrofit retrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        boolean isInterface = MyApi.class.isInterface();
        if (!isInterface) {
            throw new IllegalArgumentException("API declarations must be interfaces.".toString());
        }
        // Breadth-first walk over MyApi and all of its superinterfaces; the capacity of 1 is only
        // an initial size.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(MyApi.class);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(cls.getName());
                // The extra clause names MyApi only when the generic interface is an ancestor
                // rather than MyApi itself.
                if (cls != MyApi.class) {
                    sb.append(" which is an interface of ");
                    sb.append(MyApi.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // RetrofitDefinition builds Retrofit with validateEagerly false, so this is skipped and
        // each method is loaded on its first call.
                // Default and static methods are left out, so only abstract interface methods are
                // parsed as HTTP calls.
        Object newProxyInstance = retrofit.create(MyApi.class);
        Intrinsics.checkNotNullExpressionValue(newProxyInstance, "retrofit.create(MyApi::class.java)");
        return (MyApi) newProxyInstance;
    }

    public ApiServiceDefinition() {
        super(2);
    }
}
