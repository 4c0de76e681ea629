/*
 * Supplies the TokenAuthenticator from NetworkModule, which the authenticated OkHttpClient factory
 * takes as its last dependency alongside the RequestTokenInterceptor.
 */
package com.zalderio.flynetwork.di;

import com.zalderio.flycommons.TokenAuthenticator;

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
public final class NetworkModule_ProvidesTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
  public final NetworkModule module;

  public NetworkModule_ProvidesTokenAuthenticatorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TokenAuthenticator get() {
    return providesTokenAuthenticator(module);
  }

  public static NetworkModule_ProvidesTokenAuthenticatorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesTokenAuthenticatorFactory(module);
  }

  // Has no inputs beyond the module, so any change to how the authenticator is set up belongs in
  // NetworkModule. A null return throws a NullPointerException rather than reaching the client.
  public static TokenAuthenticator providesTokenAuthenticator(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTokenAuthenticator());
  }
}
