/*
 * Supplies the OkHttpClient.Builder that both OkHttpClient factories in this package take as
 * input, calling NetworkModule.providesOkHttpClientBuilder on each get().
 */
package com.zalderio.flynetwork.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final NetworkModule module;

  public NetworkModule_ProvidesOkHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return providesOkHttpClientBuilder(module);
  }

  public static NetworkModule_ProvidesOkHttpClientBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder providesOkHttpClientBuilder(NetworkModule instance) {
    // A builder is mutable, and this method does no copying, only a null check, so whether the
    // authenticated and unauthenticated clients start from separate builders depends on what the
    // module returns per call.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientBuilder());
  }
}
