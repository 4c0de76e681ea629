/*
 * OkHttp interceptor that copies each outgoing request and adds headers before passing the copy
 * down the chain: a JSON Accept, the app language, fixed app engine, key and platform values, the
 * app version and the push token, plus a bearer Authorization header when a token is stored.
 * Preferences and AppVersionProvider are read again on every call, so a changed language or token
 * applies from the next request on.
 */
package app.network.interceptors;

import my.beeline.hub.push.PushSourceProvider;

import java.io.IOException;

import my.beeline.hub.data.preferences.Preferences;

import app.config3.AppVersionProvider;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class AppHeaderInterceptor implements Interceptor {
    public final Preferences preferences;
    public final AppVersionProvider versionProvider;
    public final PushSourceProvider dataProvider;

    public AppHeaderInterceptor(Preferences preferences, AppVersionProvider versionProvider, PushSourceProvider dataProvider) {
        this.preferences = preferences;
        this.versionProvider = versionProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        // header() replaces any value of the same name already on the request rather than adding a
        // second one.
        newRequest.header("Accept", "application/json");
        newRequest.header("Accept-Language", preferences.getAppLanguage());
        newRequest.header("app-engine", "native");
        newRequest.header("app-key", "YOUR_APP_KEY");
        newRequest.header("app-version", versionProvider.getVersionName());
        newRequest.header("app-platform", "android");
        newRequest.method(request.method(), request.body());
        String token = preferences.getAuthToken();
        // An empty token leaves the Authorization header off, and getAuthToken must not return
        // null or length() throws.
        if (token.length() > 0) {
            newRequest.header("Authorization", "Bearer ".concat(token));
        }
        newRequest.header("Fcm-id", preferences.getFcmToken());
        newRequest.header("mobile-services", "firebase");
        return chain.proceed(newRequest.build());
    }
}
