/*
 * Adapts NetworkModule.providesApiCallsWithAuthenticationForBackup to a Factory. get draws a
 * Retrofit from its Provider and passes it on, and the static method is what
 * DaggerNetworkComponent calls with the Retrofit built on the backup base URL and the
 * authenticated client. A null result from the module throws NullPointerException. The empty scope
 * metadata means each get repeats the whole lookup, with no caching.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flynetwork.BackupApiCalls;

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
public final class NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory implements Factory<BackupApiCalls> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BackupApiCalls get() {
    return providesApiCallsWithAuthenticationForBackup(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory(module, retrofitProvider);
  }

  public static BackupApiCalls providesApiCallsWithAuthenticationForBackup(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiCallsWithAuthenticationForBackup(retrofit));
  }
}
