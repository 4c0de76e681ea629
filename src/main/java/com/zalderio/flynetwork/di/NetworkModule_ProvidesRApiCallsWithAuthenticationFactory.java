/*
 * Turns the Retrofit instance from retrofitProvider into an ApiCalls implementation by calling
 * NetworkModule.providesRApiCallsWithAuthentication. Three Retrofit bindings exist in this
 * package, so the qualifier on the dependency decides which one arrives here, not its type.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesRApiCallsWithAuthenticationFactory implements Factory<ApiCalls> {
  public final NetworkModule module;

  // Typed as plain Retrofit, so wiring the wrong qualified binding here would compile and silently
  // give ApiCalls a different Retrofit.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRApiCallsWithAuthenticationFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCalls get() {
    return providesRApiCallsWithAuthentication(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRApiCallsWithAuthenticationFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRApiCallsWithAuthenticationFactory(module, retrofitProvider);
  }

  public static ApiCalls providesRApiCallsWithAuthentication(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRApiCallsWithAuthentication(retrofit));
  }
}
