/*
 * Assembles the OkHttpClient used without authentication from a builder, the Stetho network
 * interceptor and the logging interceptor, taken from providers on each get() and handed to
 * NetworkModule.providesOkhttpClientWithoutAuthentication. It shares the builder and interceptor
 * types with the authenticated client factory but takes no token interceptor or authenticator.
 */
package com.zalderio.flynetwork.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public final Provider<StethoInterceptor> networkInterceptorProvider;

  // All three providers are read on every get(), so the factory itself keeps no client between
  // calls.
  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<StethoInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right before the module runs; an exception from any one of them
    // stops construction.
    return providesOkhttpClientWithoutAuthentication(module, clientBuilderProvider.get(), networkInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory create(
      NetworkModule module, Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<StethoInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory(module, clientBuilderProvider, networkInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkhttpClientWithoutAuthentication(NetworkModule instance,
      OkHttpClient.Builder clientBuilder, StethoInterceptor networkInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // Both client factories return OkHttpClient, so consumers select this one by its qualifier,
    // not its type. The null check turns a null module result into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkhttpClientWithoutAuthentication(clientBuilder, networkInterceptor, loggingInterceptor));
  }
}
