/*
 * Builds an OfflineActionServiceHandler through SdkModule from two injected dependencies. The
 * factory holds the module plus providers for ApiCalls and DeleteApiUtils, and get() resolves both
 * providers and passes the results to a static helper. The helper calls the module with them and
 * throws NullPointerException on a null result.
 */
package com.talvotra.di.modules;

import com.zalderio.flynetwork.ApiCalls;
import com.talvotra.service.OfflineActionServiceHandler;
import com.talvotra.utils.DeleteApiUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the single-argument factories, its output depends on other bindings, which are fetched
 * from their providers at each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkModule_ProvideOfflineActionServiceHandlerFactory implements Factory<OfflineActionServiceHandler> {
  private final SdkModule module;

  // Queried on every get(), so the binding behind it decides whether a shared or a new ApiCalls is
  // used.
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<DeleteApiUtils> deleteApiUtilsProvider;

  public SdkModule_ProvideOfflineActionServiceHandlerFactory(SdkModule module,
      Provider<ApiCalls> apiCallsProvider, Provider<DeleteApiUtils> deleteApiUtilsProvider) {
    this.module = module;
    this.apiCallsProvider = apiCallsProvider;
    this.deleteApiUtilsProvider = deleteApiUtilsProvider;
  }

  @Override
  public OfflineActionServiceHandler get() {
    // Java evaluates arguments left to right, so ApiCalls is obtained before DeleteApiUtils.
    return provideOfflineActionServiceHandler(module, apiCallsProvider.get(), deleteApiUtilsProvider.get());
  }

  public static SdkModule_ProvideOfflineActionServiceHandlerFactory create(SdkModule module,
      Provider<ApiCalls> apiCallsProvider, Provider<DeleteApiUtils> deleteApiUtilsProvider) {
    return new SdkModule_ProvideOfflineActionServiceHandlerFactory(module, apiCallsProvider, deleteApiUtilsProvider);
  }

  public static OfflineActionServiceHandler provideOfflineActionServiceHandler(SdkModule instance,
      ApiCalls apiCalls, DeleteApiUtils deleteApiUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineActionServiceHandler(apiCalls, deleteApiUtils));
  }
}
