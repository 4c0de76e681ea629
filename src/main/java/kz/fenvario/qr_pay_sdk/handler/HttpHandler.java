/*
 * Adapts Retrofit's Callback to the SDK's ResponseCallback and sends each call to one outcome. A
 * transport failure goes to onException. A successful response first stores any non-empty
 * authorization header in HeadersHolder, then passes headers and body to onSuccess. An error
 * response has its error body parsed into a list of Error objects and goes to onFailure with the
 * HTTP code, or to onException if parsing throws.
 */
package kz.fenvario.qr_pay_sdk.handler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kz.fenvario.qr_pay_sdk.core.HeadersHolder;
import kz.fenvario.qr_pay_sdk.core.ResponseCallback;
import kz.fenvario.qr_pay_sdk.handler.util.JsonUtil;

import com.google.gson.reflect.TypeToken;

public class HttpHandler<T> implements Callback<T> {

    private ResponseCallback<T> callback;

    public HttpHandler(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable e) {
        callback.onException(new Exception(e));
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        String json = JsonUtil.getErrorJsonFromResponse(response);
        if (response.isSuccessful()) {
            // Keep the authorization header for subsequent requests
            final HashMap<String, String> authHeaders = new HashMap<>();
            final String authorization            = response.headers().get("authorization");
            if (authorization != null && !authorization.isEmpty())
                authHeaders.put("authorization", authorization);
            HeadersHolder.INSTANCE.addHeaders(authHeaders);
            callback.onSuccess(response.headers(), response.body());
        } else {
            try {
                // The anonymous TypeToken subclass keeps the List<Error> element type that erasure
                // would drop, so Gson builds Error objects rather than maps.
                Type                  t  = new TypeToken<List<kz.fenvario.qr_pay_sdk.models.error.Error>>() {}.getType();
                List<kz.fenvario.qr_pay_sdk.models.error.Error> er = new Gson().fromJson(json, t);
                callback.onFailure(er, response.code());
            } catch (Exception e) {
                callback.onException(e);
            }

        }
    }

}
