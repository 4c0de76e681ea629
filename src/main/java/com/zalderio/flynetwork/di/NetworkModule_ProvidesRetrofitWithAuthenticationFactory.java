/*
 * Builds the authenticated Retrofit instance: get() reads a base URL, an OkHttpClient, a Gson and
 * a Retrofit.Builder from their providers and passes them to
 * NetworkModule.providesRetrofitWithAuthentication. Its shape matches the backup and
 * unauthenticated Retrofit factories exactly; only the module method and the qualified providers
 * wired into it differ.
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
public final class NetworkModule_ProvidesRetrofitWithAuthenticationFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  // A bare String binding, so the qualifier attached where the factory is wired is what picks the
  // intended base URL.
  public final Provider<String> baseUrlProvider;

  // Either OkHttpClient binding fits this type, so the qualifier in the wiring is what selects the
  // client.
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvidesRetrofitWithAuthenticationFactory(NetworkModule module,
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
    // All four providers are read before the module call, in argument order.
    return providesRetrofitWithAuthentication(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitWithAuthenticationFactory create(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvidesRetrofitWithAuthenticationFactory(module, baseUrlProvider, clientProvider, gsonProvider, retrofitBuilderProvider);
  }

  public static Retrofit providesRetrofitWithAuthentication(NetworkModule instance, String baseUrl,
      OkHttpClient client, Gson gson, Retrofit.Builder retrofitBuilder) {
    // A null Retrofit from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWithAuthentication(baseUrl, client, gson, retrofitBuilder));
  }
}
