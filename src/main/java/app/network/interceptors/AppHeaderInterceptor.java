package app.network.interceptors;

import AF.g_2;

import push.PushDataProvider;

import java.io.IOException;

import my.beeline.hub.data.preferences.Preferences;

import app.config3.OdpSettings;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Header set for the app-key style backend, which also carries push identity (Fcm-id) with each
 * request.
 */
public final class AppHeaderInterceptor implements Interceptor {
    public final Preferences preferences;
    public final OdpSettings versionProvider;
    public final PushDataProvider dataProvider;

    public AppHeaderInterceptor(Preferences preferences, OdpSettings versionProvider, PushDataProvider dataProvider) {
        this.preferences = preferences;
        this.versionProvider = versionProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Response intercept(Interceptor.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        Request request = realChain.e;
        Request.a_2 newRequest = request.c();
        newRequest.d("Accept", "application/json");
        newRequest.d("Accept-Language", preferences.getAppLanguage());
        newRequest.d("app-engine", "native");
        newRequest.d("app-key", "YOUR_APP_KEY");
        newRequest.d("app-version", versionProvider.getAppVersion());
        newRequest.d("app-platform", "android");
        newRequest.f(request.b, request.d);
        // Read the token once so the length check and the header use the same value.
        String token = preferences.getAuthToken();
        if (token.length() > 0) {
            newRequest.d("Authorization", "Bearer ".concat(token));
        }
        // Sent on every request, even when no push token has been stored yet.
        newRequest.d("Fcm-id", preferences.getFcmToken());
        newRequest.d("mobile-services", "firebase");
        return realChain.a(newRequest.b());
    }
}
