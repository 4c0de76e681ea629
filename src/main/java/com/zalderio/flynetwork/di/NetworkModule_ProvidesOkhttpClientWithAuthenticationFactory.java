/*
 * Assembles the authenticated OkHttpClient. get() pulls a client builder, the Stetho network
 * interceptor, the logging interceptor, the RequestTokenInterceptor and the TokenAuthenticator
 * from their providers and passes them to NetworkModule.providesOkhttpClientWithAuthentication.
 * The result is a plain OkHttpClient, so the Named qualifier is what keeps it apart from the
 * client built without authentication. The factory keeps no state beyond its providers and asks
 * the module again on every call.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flycommons.RequestTokenInterceptor;
import com.zalderio.flycommons.TokenAuthenticator;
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
public final class NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory implements Factory<OkHttpClient> {
  // The module holds all of the construction logic; this class adds only dependency lookup and the
  // null check.
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public final Provider<StethoInterceptor> networkInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  // This provider and tokenAuthenticatorProvider are what separate this client from the
  // unauthenticated one, whose factory takes only the first three dependencies.
  public final Provider<RequestTokenInterceptor> requestTokenInterceptorProvider;

  public final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<StethoInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestTokenInterceptor> requestTokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestTokenInterceptorProvider = requestTokenInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Dependencies are resolved in parameter order, builder first, so any side effects of the
    // providers happen in that order before the module configures the client.
    return providesOkhttpClientWithAuthentication(module, clientBuilderProvider.get(), networkInterceptorProvider.get(), loggingInterceptorProvider.get(), requestTokenInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory create(
      NetworkModule module, Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<StethoInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestTokenInterceptor> requestTokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory(module, clientBuilderProvider, networkInterceptorProvider, loggingInterceptorProvider, requestTokenInterceptorProvider, tokenAuthenticatorProvider);
  }

  public static OkHttpClient providesOkhttpClientWithAuthentication(NetworkModule instance,
      OkHttpClient.Builder clientBuilder, StethoInterceptor networkInterceptor,
      HttpLoggingInterceptor loggingInterceptor,
      RequestTokenInterceptor requestTokenInterceptor, TokenAuthenticator tokenAuthenticator) {
    // A null client from the module raises a NullPointerException here rather than surfacing later
    // inside a Retrofit factory that takes the client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkhttpClientWithAuthentication(clientBuilder, networkInterceptor, loggingInterceptor, requestTokenInterceptor, tokenAuthenticator));
  }
}
