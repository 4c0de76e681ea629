/*
 * Creates a new HttpClient.Builder on each call and adds a RequestTokenInterceptor before
 * returning it for further configuration.
 */
package app.network;

import http.HttpClient;

import inject.Supplier2;

public final class ClientBuilderModule implements Supplier2 {
    public static HttpClient.Builder provideClientBuilder(ChangePasswordViewModel context) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new RequestTokenInterceptor());
        return builder;
    }
}
