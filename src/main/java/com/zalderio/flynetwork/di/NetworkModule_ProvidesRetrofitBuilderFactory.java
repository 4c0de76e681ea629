/*
 * Supplies the Retrofit.Builder consumed by all three Retrofit factories in this package, calling
 * NetworkModule.providesRetrofitBuilder on each get().
 */
package com.zalderio.flynetwork.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final NetworkModule module;

  public NetworkModule_ProvidesRetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return providesRetrofitBuilder(module);
  }

  public static NetworkModule_ProvidesRetrofitBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRetrofitBuilderFactory(module);
  }

  // The builder is mutable, and this method neither copies nor caches it, so whether the three
  // Retrofit instances are kept apart depends on what the module returns.
  public static Retrofit.Builder providesRetrofitBuilder(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilder());
  }
}
