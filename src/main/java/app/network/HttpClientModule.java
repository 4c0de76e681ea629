/*
 * Finishes configuring a supplied HttpClient.Builder and builds the client from it. The Stetho
 * interceptor goes into the network interceptor list. The logging and token interceptors are
 * appended as application interceptors after whatever the builder already holds, and a
 * token-refresh authenticator is set.
 */
package app.network;

import com.zalderio.flycommons.TokenInterceptor;
import com.zalderio.flycommons.TokenRefreshAuthenticator;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import http.HttpClient;

import inject.Supplier2;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientModule implements Supplier2 {
    public static HttpClient provideHttpClient(ChangePasswordViewModel context, HttpClient.Builder builder, StethoInterceptor stethoInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, TokenInterceptor tokenInterceptor, TokenRefreshAuthenticator tokenAuthenticator) {
        builder.networkInterceptors.add(stethoInterceptor);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(tokenInterceptor);
        builder.authenticator = tokenAuthenticator;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // All three timeouts use the seconds unit chosen above: 15 to connect, and 10 each to read
        // or write.
        builder.connectTimeout(15L, timeUnit);
        builder.readTimeout(10L, timeUnit);
        builder.writeTimeout(10L, timeUnit);
        builder.followRedirects = false;
        return new HttpClient(builder);
    }
}
