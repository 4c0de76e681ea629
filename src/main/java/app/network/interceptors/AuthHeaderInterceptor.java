package app.network.interceptors;

import AF.g_2;

import java.io.IOException;

import my.beeline.hub.data.preferences.Preferences;

import app.config3.OdpSettings;
import app.device3.TokenProvider;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the standard app headers to every request, plus a bearer token once the user has one.
 */
public final class AuthHeaderInterceptor implements Interceptor {
    public final Preferences preferences;
    public final OdpSettings versionProvider;
    public final TokenProvider deviceIdProvider;

    public AuthHeaderInterceptor(Preferences preferences, OdpSettings versionProvider, TokenProvider deviceIdProvider) {
        this.preferences = preferences;
        this.versionProvider = versionProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public final Response intercept(Interceptor.a_2 chain) throws IOException {
        // The cast assumes the chain is always the concrete g_2 implementation; any other chain
        // type throws ClassCastException.
        g_2 realChain = (g_2) chain;
        Request request = realChain.e;
        Request.a_2 newRequest = request.c();
        newRequest.d("channel", "APP");
        newRequest.d("client", "android");
        newRequest.d("Accept", "application/json");
        newRequest.d("Accept-Language", preferences.getAppLanguage());
        newRequest.d("Device-Id", deviceIdProvider.getDeviceId());
        newRequest.d("Client-Version", versionProvider.getAppVersion());
        // Re-applies the original method and body so the rebuilt request keeps them after the
        // headers are set.
        newRequest.f(request.b, request.d);
        // An empty token means signed out, so no Authorization header is sent at all.
        if (preferences.getAuthToken().length() > 0) {
            newRequest.d("Authorization", "Bearer " + preferences.getAuthToken());
        }
        return realChain.a(newRequest.b());
    }
}
