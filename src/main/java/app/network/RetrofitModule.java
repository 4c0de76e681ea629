/*
 * Builds Retrofit from the injected builder. It fixes the API base URL, routes calls through the
 * supplied HttpClient as the call factory, and converts bodies with the given Gson.
 */
package app.network;

import com.google.gson.Gson;

import converter.GsonConverterFactory;

import http.HttpClient;

import inject.Supplier2;

import retrofit.Retrofit;

public final class RetrofitModule implements Supplier2 {
    public static Retrofit provideRetrofit(ChangePasswordViewModel context, HttpClient httpClient, Gson gson, Retrofit.Builder retrofitBuilder) {
        retrofitBuilder.baseUrl("https://messenger-dev.example/api/v1/");
        retrofitBuilder.callFactory = httpClient;
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitBuilder.build();
    }
}
