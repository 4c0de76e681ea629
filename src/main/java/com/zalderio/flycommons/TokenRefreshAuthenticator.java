/*
 * Obtains fresh tokens and returns a request to repeat. authenticate counts the responses linked
 * through j and stops at three. It then posts the stored account and refresh token as JSON with
 * the shared httpClient and saves the returned token pair through PreferenceHelper. It returns a
 * builder copy of response.a carrying a Bearer Authorization header. If the reply is null or lacks
 * either token, it returns response.a unchanged.
 */
package com.zalderio.flycommons;

import com.google.gson.Gson;

import java.io.IOException;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import vF.B_2;
import vF.C_2;
import okhttp3.Response;
import vF.E_2;
import vF.G_2;
import vF.u_2;
import vF.w_2;
import vF.y_2;

/*
 * Refreshes the access token when the server answers a request as unauthorised.
 */
public final class TokenRefreshAuthenticator implements vF.b_2 {
    public static final w_2 httpClient = new w_2();

    public class RefreshRequest {
        @vc.b_2("account")
        private String account;
        @vc.b_2("refreshToken")
        private String refreshToken;

        public RefreshRequest(String account, String refreshToken) {
            this.account = account;
            this.refreshToken = refreshToken;
        }
    }

    /**
     * Target of the Gson parse of the refresh reply; either token is null when the reply lacks
     * that field.
     */
    public class RefreshResponse {
        @vc.b_2("accessToken")
        private String accessToken;
        @vc.b_2("refreshToken")
        private String refreshToken;

        public final String getAccessToken() {
            return accessToken;
        }

        public final String getRefreshToken() {
            return refreshToken;
        }
    }

    @Override
    public final y_2 authenticate(G_2 route, Response response) throws IOException {
        // Starts at 1 for this response and adds one per link in the j chain, so a response with
        // two links gives 3.
        int retryCount = 1;

        Response priorResponse = response;
        while ((priorResponse = priorResponse.j) != null) {
            retryCount++;
        }

        // At three or more the method returns null without attempting a refresh.
        if (retryCount >= 3) {
            Logger.info("n", "Retry count exceeded! Giving up.");
            return null;
        }


        Logger.debug("n", "Retrying count: " + retryCount);

        Logger.info("n", "Refreshing Auth token...");

        PreferenceHelper preferenceHelper = PreferenceHelper.instance;

        String refreshToken = preferenceHelper.getString("BEELINE_TOKEN_REFRESH");
        String account = preferenceHelper.getString("BEELINE_PHONE_NUMBER");

        JSONObject jsonHeader = new JSONObject();

        try {
            jsonHeader.put("Device-Notification", true);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("n", "Refreshing Auth token Failed...");
            return response.a;
        }

        JSONObject jsonBody = new JSONObject();

        try {
            // Account and refresh token are nested inside an outer refreshToken object, not sent
            // at the top level.
            jsonBody.put("refreshToken", new JSONObject().put("account", account).put("refreshToken", refreshToken));
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("n", "Refreshing Auth token Failed...");
            return response.a;
        }

        u_2 contentType = u_2.a_2.b("application/json; charset=utf-8");

        B_2 body = C_2.a_2.b(jsonBody.toString(), contentType);

        Logger.debug("n", "request body: " + jsonBody.toString());

        y_2.a_2 builder = new y_2.a_2();

        builder.h("https://auth-api.example/auth/refresh");
        builder.f("POST", body);

        y_2 request = builder.b();

        // The reply is used at once on the calling thread; a null g is handled as a failed
        // refresh.
        E_2 refreshResponse = httpClient.b(request).execute().g;
        if (refreshResponse != null) {

            String stringData = refreshResponse.string();
            TokenRefreshAuthenticator.RefreshResponse res = (TokenRefreshAuthenticator.RefreshResponse) new Gson().b(TokenRefreshAuthenticator.RefreshResponse.class, stringData);
            // A null parse or a missing token counts as failure, so the stored tokens are replaced
            // only when both are present.
            if (res == null || res.getAccessToken() == null || res.getRefreshToken() == null) {
                Logger.error("n", "Refreshing Auth token Failed...");
                return response.a;
            }
            // The refresh token is rotated too, so the next refresh sends the one just received.
            preferenceHelper.putString("BEELINE_TOKEN_REFRESH", res.getRefreshToken());
            preferenceHelper.putString("BEELINE_TOKEN_AUTH", res.getAccessToken());

            Logger.info("n", "Proceeding the request with new Auth token...");

            // The header value is read from SecureSettings under the same key written to
            // PreferenceHelper just above.
            String newToken = SecureSettings.instance.getString("BEELINE_TOKEN_AUTH");

            y_2.a_2 newRequest = response.a.c();

            newRequest.d("Authorization", "Bearer ".concat(newToken));

            return newRequest.b();
        } else {
            Logger.error("n", "Refreshing Auth token Failed...");
            return response.a;
        }
    }
}
