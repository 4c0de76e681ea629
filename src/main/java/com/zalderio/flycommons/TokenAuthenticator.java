/*
 * Renews the session when OkHttp reports an authentication challenge. authenticate counts the
 * attempts already in the response chain and gives up at three. Otherwise it calls refreshToken,
 * which posts the stored refresh token and account to the refresh endpoint on a separate client
 * and saves the returned refresh and access tokens in SharedPreferenceManager. On success the
 * failed request is rebuilt with a Bearer header read back from Prefs. RefreshRequestBody and
 * RefreshResponse are the Gson shapes of that exchange, while updateToken parses a different
 * status/data reply and stores an encrypted token.
 */
package com.zalderio.flycommons;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenAuthenticator implements Authenticator {

    private static final String TAG = "TokenAuthenticator";
    /**
     * The count includes the original response, so authenticate gives up once responseCount
     * reaches 3. That allows at most two re-sent attempts after the first failing request.
     */
    private static final int RETRY_LIMIT = 3;
    private static final String TOKEN = "token";
    /**
     * A plain client keeps OkHttp's default no-op authenticator, so a failing refresh call is not
     * routed back into this authenticator; every instance of this class shares it.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Method to refresh the auth token.
     *
     * @return : true when the token was renewed successfully, false in other case.
     * @throws IOException Exception while trying to process the request.
     */
    private boolean refreshToken() throws IOException {
        SharedPreferenceManager sharedPreferences = SharedPreferenceManager.instance;

        // The value stored under the refresh-token key is sent as the request's refreshToken
        // field, and the phone-number entry is sent as account.
        String username = sharedPreferences.getString("BEELINE_TOKEN_REFRESH");

        String accId = sharedPreferences.getString("BEELINE_PHONE_NUMBER");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Device-Notification", true);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        JSONObject jsonObjectBodyContent = new JSONObject();
        try {
            // Gson writes RefreshRequestBody under its @SerializedName names, leaving out null
            // fields by default, and the result is nested under a top-level key, e.g.
            // {"refreshToken":{"account":"…","refreshToken":"…"}}.
            jsonObjectBodyContent.put("refreshToken",new JSONObject(new Gson().toJson(new RefreshRequestBody(accId,username))));

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

        RequestBody requestBody = RequestBody.create(jsonObjectBodyContent.toString(), JSON_TYPE);
        LogMessage.d(TAG, "request body: " + jsonObjectBodyContent.toString());

        Request.Builder request = new Request.Builder();
        request.url("https://auth.example/auth/refresh");
        request.post(requestBody);

        // This blocks the OkHttp thread that invoked authenticate, and an IOException here
        // propagates out of authenticate to the original call.
        Response response = client.newCall(request.build()).execute();
        // Only a successful HTTP status with a body counts as success here.
        if (response.isSuccessful() && response.body() != null) {
            // string() reads the whole body once, then Gson fills RefreshResponse from its
            // refreshToken and accessToken fields.
            String responseBodyStr = response.body().string();
            Gson gson = new Gson();
            RefreshResponse refreshResponse = gson.fromJson(responseBodyStr, RefreshResponse.class);

            // Both tokens are overwritten together, so the next refresh sends the rotated refresh
            // token.
            sharedPreferences.storeString("BEELINE_TOKEN_REFRESH", refreshResponse.getRefreshToken());
            sharedPreferences.storeString("BEELINE_TOKEN_AUTH", refreshResponse.getAuthToken());
            return true;
        } else {
            return false;
        }

    }

    /**
     * Method to calculate the retry the request count.
     *
     * @param response : Request response.
     * @return : Retry request count.
     */
    private int responseCount(Response response) {
        // Starts at 1 for the response passed in and adds one per priorResponse link; e.g. a
        // second failure after one retry has one prior response, giving 2.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    /**
     * Method to update the new renewed token. Store the token inside the preferences.
     *
     * @param response : The renewed token string.
     */
    private void updateToken(String response) {

        String token, userName, password;
        token = null;
        SharedPreferenceManager sharedPreferences = SharedPreferenceManager.instance;
        userName = sharedPreferences.getString("username");
        // encryptString below is keyed with the value keyText returns for the stored username.
        password = FlyUtils.keyText(userName, 3);

        try {
            response = FlyExtensions.returnEmptyIfNull(response);
            // Expects {"status":...,"data":...}. A missing key or malformed JSON throws and is
            // caught below, and any status other than the string "200" only logs, so in both cases
            // nothing is stored.
            JSONObject returnResponse = new JSONObject(response);
            String status = returnResponse.getString("status");
            if ("200".equals(status)) {
                // data is read as a string and parsed again as a JSON object that must hold the
                // token field.
                String res = returnResponse.getString("data");
                res = FlyExtensions.returnEmptyIfNull(res);
                JSONObject response1 = new JSONObject(res);
                LogMessage.d(TAG, "Response received");
                token = response1.getString(TOKEN);
                // The token is saved encrypted under authToken, not under the key that
                // authenticate reads.
                sharedPreferences.storeString("authToken", FlyUtils.encryptString(token, password));
                LogMessage.i(TAG, "Token Refresh status : success");
                LogMessage.d(TAG, "new token stored");
            } else {
                LogMessage.e(TAG, "Token Refresh status : failed");
            }
        } catch (Exception e) {
            // Every failure is only logged, and the method returns normally with nothing stored.
            LogMessage.e(TAG, "Exception : " + e.getMessage());
        }

    }

    @Override
    public Request authenticate(Route route, @NotNull Response response) throws IOException {

        int couter = responseCount(response);
        if(couter >= RETRY_LIMIT){
            LogMessage.i(TAG, "Retry count exceeded! Giving up.");
            // Returning null tells OkHttp to stop retrying and deliver the challenge response to
            // the caller.
            return null;
        }
        else{
            LogMessage.d(TAG, "Retrying count: " + couter);
        }
        LogMessage.i(TAG, "Refreshing Auth token...");

        if (refreshToken()) {
            // Got a new token from server
            LogMessage.i(TAG, "Proceeding the request with new Auth token...");

            // Reads back from Prefs under the same key that refreshToken just wrote the access
            // token to.
            String authToken = Prefs.getString("BEELINE_TOKEN_AUTH");
            // header() replaces any Authorization header the failed request carried, so the retry
            // sends only the new token.
            return response.request().newBuilder().header("Authorization", "Bearer " + authToken).build();
        } else {
            // Failed to get new token from server; retry the original request unchanged
            LogMessage.e(TAG, "Refreshing Auth token Failed...");
            // The unchanged request is re-sent; if it fails again it arrives here with one more
            // prior response, so RETRY_LIMIT still ends the loop.
            return  response.request();
        }
    }

    /**
     * Gson target for the refresh reply; the JSON accessToken field is exposed through
     * getAuthToken and setAuthToken.
     */
    public class RefreshResponse {
        @SerializedName("refreshToken")
        private String refreshToken;

        @SerializedName("accessToken")
        private String accessToken;

        public RefreshResponse(String _refToken, String _authToken) {
            refreshToken = _refToken;
            accessToken = _authToken;
        }

        public String getAuthToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setAuthToken(String _authToken) {
            accessToken = _authToken;
        }

        public void setRefreshToken(String _refToken) {
            refreshToken = _refToken;
        }
    }


    /**
     * Payload of the refresh request, written with the JSON names account and refreshToken.
     */
    public class RefreshRequestBody {
        @SerializedName("account")
        private String account;

        @SerializedName("refreshToken")
        private String refreshToken;

        public RefreshRequestBody(String _account, String _refToken) {
            account = _account;
            refreshToken = _refToken;
        }

        public String getAccount() {
            return account;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setAccount(String _account) {
            account = _account;
        }

        public void setRefreshToken(String _refToken) {
            refreshToken = _refToken;
        }
    }
}
