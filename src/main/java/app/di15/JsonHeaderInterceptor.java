/*
 * OkHttp interceptor that copies each outgoing request, adds JSON Accept and Content-Type headers
 * and an Android User-Agent, then sends the copy down the chain and returns its response.
 */
package app.di15;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class JsonHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
        RealInterceptorChain chain = (RealInterceptorChain) interceptorChain;
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with two values for it.
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("User-Agent", "Android");
        return chain.proceed(builder.build());
    }
}
