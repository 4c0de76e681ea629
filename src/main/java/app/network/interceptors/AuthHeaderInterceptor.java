/*
 * OkHttp interceptor that rebuilds each request with channel, client, JSON Accept, language,
 * device id and client version headers, and adds a bearer Authorization header only when
 * Preferences holds a non-empty token. Unlike AppHeaderInterceptor, it sends a Device-Id from
 * TokenProvider and no push-token or app-key headers.
 */
package app.network.interceptors;

import java.io.IOException;

import my.beeline.hub.data.preferences.Preferences;

import app.config3.AppVersionProvider;
import app.device3.TokenProvider;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class AuthHeaderInterceptor implements Interceptor {
    public final Preferences preferences;
    public final AppVersionProvider versionProvider;
    public final TokenProvider deviceIdProvider;

    public AuthHeaderInterceptor(Preferences preferences, AppVersionProvider versionProvider, TokenProvider deviceIdProvider) {
        this.preferences = preferences;
        this.versionProvider = versionProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        newRequest.header("channel", "APP");
        newRequest.header("client", "android");
        newRequest.header("Accept", "application/json");
        newRequest.header("Accept-Language", preferences.getAppLanguage());
        newRequest.header("Device-Id", deviceIdProvider.getDeviceId());
        newRequest.header("Client-Version", versionProvider.getVersionName());
        // Applies the original method and body to the builder again, so the forwarded request
        // keeps them.
        newRequest.method(request.method(), request.body());
        // getAuthToken must return non-null here, and an empty string leaves Authorization off.
        if (preferences.getAuthToken().length() > 0) {
            newRequest.header("Authorization", "Bearer " + preferences.getAuthToken());
        }
        return chain.proceed(newRequest.build());
    }
}
