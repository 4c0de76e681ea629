/*
 * Supplies the RequestTokenInterceptor from NetworkModule. With the TokenAuthenticator, it is one
 * of the two extra inputs that the authenticated OkHttpClient factory needs and the
 * unauthenticated one does not.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flycommons.RequestTokenInterceptor;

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
public final class NetworkModule_ProvidesRequestTokenInterceptorFactory implements Factory<RequestTokenInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvidesRequestTokenInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RequestTokenInterceptor get() {
    return providesRequestTokenInterceptor(module);
  }

  public static NetworkModule_ProvidesRequestTokenInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRequestTokenInterceptorFactory(module);
  }

  // Takes no dependencies, so the module alone decides how the interceptor is built; a null result
  // throws a NullPointerException.
  public static RequestTokenInterceptor providesRequestTokenInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRequestTokenInterceptor());
  }
}
