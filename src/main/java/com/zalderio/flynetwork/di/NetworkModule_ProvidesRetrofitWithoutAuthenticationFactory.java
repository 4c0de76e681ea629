/*
 * Builds the Retrofit instance meant for requests without authentication, reading the base URL,
 * OkHttpClient, Gson and Retrofit.Builder providers and calling
 * NetworkModule.providesRetrofitWithoutAuthentication. Nothing in this class adds or strips
 * authentication, so whether its requests carry tokens depends on which OkHttpClient binding is
 * wired into clientProvider.
 */
package com.zalderio.flynetwork.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<String> baseUrlProvider;

  // Same OkHttpClient type as the authenticated client, so only the qualifier in the wiring
  // decides whether this receives the client with the token interceptor.
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Dependencies are resolved left to right, so the client is obtained before Gson and the
    // builder are fetched.
    return providesRetrofitWithoutAuthentication(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory create(
      NetworkModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory(module, baseUrlProvider, clientProvider, gsonProvider, retrofitBuilderProvider);
  }

  public static Retrofit providesRetrofitWithoutAuthentication(NetworkModule instance, String baseUrl,
      OkHttpClient client, Gson gson, Retrofit.Builder retrofitBuilder) {
    // A null module result becomes an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWithoutAuthentication(baseUrl, client, gson, retrofitBuilder));
  }
}
