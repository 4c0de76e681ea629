/*
 * Supplies the StethoInterceptor from NetworkModule.providesNetworkInterceptor, the type both
 * OkHttpClient factories in this package request as their network interceptor.
 */
package com.zalderio.flynetwork.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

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
public final class NetworkModule_ProvidesNetworkInterceptorFactory implements Factory<StethoInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvidesNetworkInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return providesNetworkInterceptor(module);
  }

  public static NetworkModule_ProvidesNetworkInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesNetworkInterceptorFactory(module);
  }

  // Delegates straight to the module and throws a NullPointerException if it returns null, because
  // the binding is checked as non-null.
  public static StethoInterceptor providesNetworkInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkInterceptor());
  }
}
