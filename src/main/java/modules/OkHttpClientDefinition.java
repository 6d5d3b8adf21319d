/*
 * Koin singleton factory for the OkHttpClient that Retrofit uses. It sets 60-second connect, read
 * and write timeouts, and adds a logging interceptor followed by AuthInterceptor. It also gives
 * the client its own connection pool.
 */
package modules;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientDefinition extends Lambda implements Function2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        // Level NONE makes the interceptor forward requests and responses without logging
        // anything.
        logging.level(level);
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        CertificatePinner certificatePinner = builder.build();
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        builder2.certificatePinner(certificatePinner);
        TimeUnit unit = TimeUnit.SECONDS;
        builder2.connectTimeout(60L, unit);
        builder2.readTimeout(60L, unit);
        builder2.writeTimeout(60L, unit);
        // Application interceptors run in the order they are added, so logging sees each request
        // before AuthInterceptor adds the Authorization header.
        builder2.addInterceptor(logging);
        AuthInterceptor authInterceptor = new AuthInterceptor();
        builder2.addInterceptor(authInterceptor);
        // Keeps at most 5 idle connections and evicts each one after 15 seconds unused.
        ConnectionPool connectionPool = new ConnectionPool(5, 15L, unit);
        builder2.connectionPool(connectionPool);
        // Same result as calling build() on the builder.
        return new OkHttpClient(builder2);
    }

    public OkHttpClientDefinition() {
        super(2);
    }
}
