/*
 * Supplies the Gson instance from NetworkModule to Dagger: get() and the static providesGson both
 * delegate to the module and reject a null result.
 */
package com.zalderio.flynetwork.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  public final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive a null Gson.
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
