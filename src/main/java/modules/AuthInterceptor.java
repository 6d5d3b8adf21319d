/*
 * OkHttp interceptor that rebuilds each request with an Authorization header taken from the stored
 * token, then sends the copy on.
 */
package modules;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import preferences.AppPreferences;

import java.util.Objects;

public final class AuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        Objects.requireNonNull(request);
        Request.Builder newBuilder = new Request.Builder(request);
        // Read on every request, so a newly saved token applies to the next call; with no stored
        // token, the header value is empty.
        String string = ((AppPreferences) NetworkModule.preferencesModule.getValue()).preferences.getString("TOKEN BEARER", "");
        Intrinsics.checkNotNull(string);
        newBuilder.addHeader("Authorization", string);
        return realInterceptorChain.proceed(newBuilder.build());
    }
}
