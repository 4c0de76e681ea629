/*
 * Builds the FlyNetworkSdk from a Context and three API clients: get() pulls one instance from
 * each provider and hands them to NetworkModule.providesNetworkOperations. The Named qualifier
 * metadata shows that qualifiers tell bindings apart here, which is how two providers of the same
 * ApiCalls type can carry different instances. Nothing is cached, so each get() asks every
 * provider again.
 */
package com.zalderio.flynetwork.di;

import android.content.Context;

import com.zalderio.flynetwork.ApiCalls;
import com.zalderio.flynetwork.BackupApiCalls;
import com.zalderio.flynetwork.FlyNetworkSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesNetworkOperationsFactory implements Factory<FlyNetworkSdk> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ApiCalls> apiCallsProvider;

  // Same type as apiCallsProvider, and only the binding that supplies it tells them apart, so
  // swapping these two arguments in create or the constructor would still compile but route
  // primary and backup calls to the wrong client.
  public final Provider<ApiCalls> backupApiCallsProvider;

  public final Provider<BackupApiCalls> backupApiCallsSecondaryProvider;

  public NetworkModule_ProvidesNetworkOperationsFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsProvider,
      Provider<ApiCalls> backupApiCallsProvider,
      Provider<BackupApiCalls> backupApiCallsSecondaryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsProvider = apiCallsProvider;
    this.backupApiCallsProvider = backupApiCallsProvider;
    this.backupApiCallsSecondaryProvider = backupApiCallsSecondaryProvider;
  }

  @Override
  public FlyNetworkSdk get() {
    // The providers are read left to right, so the Context is obtained first and the secondary
    // backup client last; an exception from any provider stops the call before the module runs.
    return providesNetworkOperations(module, contextProvider.get(), apiCallsProvider.get(), backupApiCallsProvider.get(), backupApiCallsSecondaryProvider.get());
  }

  public static NetworkModule_ProvidesNetworkOperationsFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsProvider,
      Provider<ApiCalls> backupApiCallsProvider,
      Provider<BackupApiCalls> backupApiCallsSecondaryProvider) {
    return new NetworkModule_ProvidesNetworkOperationsFactory(module, contextProvider, apiCallsProvider, backupApiCallsProvider, backupApiCallsSecondaryProvider);
  }

  public static FlyNetworkSdk providesNetworkOperations(NetworkModule instance, Context context,
      ApiCalls apiCalls, ApiCalls backupApicalls, BackupApiCalls backupApiCallsSecondary) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkOperations(context, apiCalls, backupApicalls, backupApiCallsSecondary));
  }
}
