/*
 * Adapts NetworkModule.providesBaseUrlForBackup to a Factory, handing the module a Context that
 * get draws from its Provider on every call. DaggerNetworkComponent calls the static method
 * directly with its builder-supplied application Context. A null URL throws NullPointerException,
 * and the empty scope metadata means the URL is recomputed on each request.
 */
package com.zalderio.flynetwork.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesBaseUrlForBackupFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesBaseUrlForBackupFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesBaseUrlForBackup(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesBaseUrlForBackupFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesBaseUrlForBackupFactory(module, contextProvider);
  }

  public static String providesBaseUrlForBackup(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrlForBackup(context));
  }
}
