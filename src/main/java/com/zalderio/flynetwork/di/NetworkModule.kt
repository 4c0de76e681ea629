/*
 * Dagger graph for the SDK's networking. Each OkHttp client starts from its own builder and is
 * wrapped by a Retrofit that shares the Gson converter and the coroutine call adapter. Retrofit
 * then creates the API interfaces. Unnamed bindings go through the client without the token, while
 * the "authenticated" and "authenticatedBackup" bindings add the token interceptor and the
 * authenticator. FlyNetworkSdk receives an ApiCalls from each of the two clients plus the
 * BackupApiCalls.
 */
package com.zalderio.flynetwork.di

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.RequestTokenInterceptor
import com.zalderio.flycommons.TokenAuthenticator
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.AuthApi
import com.zalderio.flynetwork.BackupApiCalls
import com.zalderio.flynetwork.FlyNetworkSdk
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the chat SDK's HTTP clients: one without authentication, one that sends the stored
 * token and renews it, and the Retrofit API interfaces over them.
 */
@Module
class NetworkModule {

    /** The API base URL saved at SDK start. */
    @Provides
    fun providesBaseUrl(): String = Constants.getBaseUrl()

    /** The backup API lives under the same base URL. */
    @Provides
    @Named("baseUrlForBackup")
    fun providesBaseUrlForBackup(context: Context): String = Constants.getBaseUrl()

    /**
     * This Gson has default settings and feeds the Retrofit converter used by every API interface.
     */
    @Provides
    fun providesGson(): Gson = GsonBuilder().create()

    /**
     * The BODY level logs the headers and full bodies of every request and response on both
     * clients.
     */
    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    fun providesNetworkInterceptor(): StethoInterceptor = StethoInterceptor()

    @Provides
    fun providesRequestTokenInterceptor(): RequestTokenInterceptor = RequestTokenInterceptor()

    @Provides
    fun providesTokenAuthenticator(): TokenAuthenticator = TokenAuthenticator()

    /**
     * This provider has no scope, so each client injection gets a fresh builder and the two
     * clients do not share interceptors.
     */
    @Provides
    fun providesOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * The Stetho interceptor is a network interceptor, so it sees each request as sent on the
     * wire.
     */
    @Provides
    fun providesOkhttpClientWithoutAuthentication(
        clientBuilder: OkHttpClient.Builder,
        networkInterceptor: StethoInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = clientBuilder
        .addNetworkInterceptor(networkInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * The token interceptor is added before the logging interceptor, so logged requests already
     * show the Authorization header. OkHttp calls the authenticator when a response comes back
     * with 401.
     */
    @Provides
    @Named("authenticated")
    fun providesOkhttpClientWithAuthentication(
        clientBuilder: OkHttpClient.Builder,
        networkInterceptor: StethoInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        requestTokenInterceptor: RequestTokenInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient = clientBuilder
        .addNetworkInterceptor(networkInterceptor)
        .addInterceptor(requestTokenInterceptor)
        .addInterceptor(loggingInterceptor)
        .authenticator(tokenAuthenticator)
        .build()

    /**
     * This is unscoped as well, so each Retrofit gets its own builder and base URLs cannot leak
     * between instances.
     */
    @Provides
    fun providesRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so the stored URL must meet that
     * rule or building fails.
     */
    @Provides
    fun providesRetrofitWithoutAuthentication(
        baseUrl: String, client: OkHttpClient, gson: Gson, retrofitBuilder: Retrofit.Builder
    ): Retrofit = retrofitBuilder.baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        // ApiCalls answers with Deferred<Response<…>>, which the coroutine adapter makes.
        .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()

    /**
     * This uses the same Retrofit setup as the unauthenticated one; only the client differs.
     */
    @Provides
    @Named("authenticated")
    fun providesRetrofitWithAuthentication(
        baseUrl: String, @Named("authenticated") client: OkHttpClient, gson: Gson, retrofitBuilder: Retrofit.Builder
    ): Retrofit = providesRetrofitWithoutAuthentication(baseUrl, client, gson, retrofitBuilder)

    /**
     * The base URL comes from a separate named binding, which currently returns the same stored
     * URL.
     */
    @Provides
    @Named("authenticatedBackup")
    fun providesRetrofitWithAuthenticationForBackup(
        @Named("baseUrlForBackup") baseUrl: String, @Named("authenticated") client: OkHttpClient, gson: Gson, retrofitBuilder: Retrofit.Builder
    ): Retrofit = providesRetrofitWithoutAuthentication(baseUrl, client, gson, retrofitBuilder)

    /**
     * This unqualified ApiCalls goes through the client without authentication.
     */
    @Provides
    fun providesApiCallsWithoutAuthentication(retrofit: Retrofit): ApiCalls =
        retrofit.create(ApiCalls::class.java)

    @Provides
    @Named("authenticated")
    fun providesRApiCallsWithAuthentication(@Named("authenticated") retrofit: Retrofit): ApiCalls =
        retrofit.create(ApiCalls::class.java)

    /**
     * BackupApiCalls always uses the authenticated client.
     */
    @Provides
    fun providesApiCallsWithAuthenticationForBackup(@Named("authenticatedBackup") retrofit: Retrofit): BackupApiCalls =
        retrofit.create(BackupApiCalls::class.java)

    @Provides
    fun provideBeelineApiAuth(@Named("authenticated") retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * apiCalls goes through the client without the token, and backupApicalls is the
     * "authenticated" ApiCalls.
     */
    @Provides
    fun providesNetworkOperations(
        context: Context, apiCalls: ApiCalls, @Named("authenticated") backupApicalls: ApiCalls, backupApiCallsSecondary: BackupApiCalls
    ): FlyNetworkSdk = FlyNetworkSdk(context, apiCalls, backupApicalls, backupApiCallsSecondary)
}
