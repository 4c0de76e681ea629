/*
 * Builds the Retrofit instance for backup calls the same way as the authenticated one: get() reads
 * the base URL, OkHttpClient, Gson and Retrofit.Builder providers and calls
 * NetworkModule.providesRetrofitWithAuthenticationForBackup. The constructor and create take the
 * same five parameters, in the same order, as the other two Retrofit factories.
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
public final class NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  // Both base URLs are plain String providers, so this one differs from the primary base URL only
  // through the qualifier used when the factory is wired.
  public final Provider<String> baseUrlProvider;

  // Typed as plain OkHttpClient, so either client binding could fill it; the qualifier determines
  // which one does.
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory(NetworkModule module,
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
    // Each call reads all four providers afresh, in argument order, and keeps nothing afterwards.
    return providesRetrofitWithAuthenticationForBackup(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory create(
      NetworkModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory(module, baseUrlProvider, clientProvider, gsonProvider, retrofitBuilderProvider);
  }

  public static Retrofit providesRetrofitWithAuthenticationForBackup(NetworkModule instance,
      String baseUrl, OkHttpClient client, Gson gson, Retrofit.Builder retrofitBuilder) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitWithAuthenticationForBackup(baseUrl, client, gson, retrofitBuilder));
  }
}
