/*
 * Adapts NetworkModule.providesApiCallsWithoutAuthentication to a Factory. get takes a Retrofit
 * from the supplied Provider, and the static method lets DaggerNetworkComponent pass the Retrofit
 * built on the unauthenticated client. Either path throws NullPointerException if the module
 * returns null. The empty scope metadata means nothing is cached, so every get produces a fresh
 * ApiCalls.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flynetwork.ApiCalls;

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
public final class NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory implements Factory<ApiCalls> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCalls get() {
    return providesApiCallsWithoutAuthentication(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory(module, retrofitProvider);
  }

  public static ApiCalls providesApiCallsWithoutAuthentication(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiCallsWithoutAuthentication(retrofit));
  }
}
