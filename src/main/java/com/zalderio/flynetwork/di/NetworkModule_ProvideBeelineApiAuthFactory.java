/*
 * Adapts NetworkModule's AuthApi provider method to a Factory. get pulls a Retrofit from the
 * supplied Provider and passes it to the module, and the static method lets the component pass a
 * Retrofit it built itself. A null result throws NullPointerException. The empty scope metadata
 * means nothing is cached, so each get asks for a new Retrofit and a new AuthApi.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flynetwork.AuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideBeelineApiAuthFactory implements Factory<AuthApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBeelineApiAuthFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideBeelineApiAuth(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideBeelineApiAuthFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBeelineApiAuthFactory(module, retrofitProvider);
  }

  public static AuthApi provideBeelineApiAuth(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeelineApiAuth(retrofit));
  }
}
