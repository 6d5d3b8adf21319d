/*
 * Koin singleton factory that builds Retrofit on the OkHttpClient from the scope, with a base URL
 * read from SecretEndpoint. It adds a Gson converter and an RxJava 2 call adapter bound to the io
 * scheduler. The base URL must end in a slash; otherwise construction throws and no Retrofit is
 * produced.
 */
package modules;

import com.google.gson.Gson;
import id.lanmevia.vpnplus.utils.SecretEndpoint;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        OkHttpClient okHttpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Retrofit.Builder builder = new Retrofit.Builder();
        // A null URL fails with a NullPointerException, and a malformed one makes HttpUrl.get
        // throw IllegalArgumentException.
        String baseUrl = SecretEndpoint.INSTANCE.getBaseUrl();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl httpUrl = HttpUrl.Companion.get(baseUrl);
        List<String> list = httpUrl.pathSegments();
        // A trailing slash leaves an empty last path segment: a path of /api/ splits into api and
        // an empty string and passes, while /api gives only api and falls through to the throw.
        if ("".equals(list.get(list.size() - 1))) {
            builder.baseUrl(httpUrl);
            // A default Gson, so no custom type adapters apply to request or response bodies.
            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            List<Converter.Factory> list2 = builder.converterFactories();
            list2.add(gsonConverterFactory);
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(scheduler, "scheduler == null");
            // Calls returning Rx types subscribe on the io scheduler, which keeps network work off
            // the caller's thread.
            RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
            List<CallAdapter.Factory> list3 = builder.callAdapterFactories();
            list3.add(rxCallAdapterFactory);
            // Uses the shared OkHttpClient, so its timeouts and interceptors, including the
            // Authorization header, apply to every call.
            builder.client(okHttpClient);
                // User call adapter factories come first and platform defaults after, so the added
                // factory is tried before the built-in ones.
                // BuiltInConverters goes first, so it handles its own types before the Gson
                // converter, which accepts any type.
                // Both lists are wrapped unmodifiable. validateEagerly is false, so service
                // methods are parsed on first use.
            return builder.build();
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }

    public RetrofitDefinition() {
        super(2);
    }
}
