/*
 * Provides DeleteApiUtils by delegating to SdkModule. get() passes the stored module to a static
 * helper, which calls the module's provider method and throws NullPointerException if it returns
 * null.
 */
package com.talvotra.di.modules;

import com.talvotra.utils.DeleteApiUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the delete api utils for the application.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkModule_ProvideDeleteApiUtilsFactory implements Factory<DeleteApiUtils> {
  private final SdkModule module;

  public SdkModule_ProvideDeleteApiUtilsFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public DeleteApiUtils get() {
    // No dependencies are needed, so only the module is forwarded, and each call goes back to the
    // module.
    return provideDeleteApiUtils(module);
  }

  public static SdkModule_ProvideDeleteApiUtilsFactory create(SdkModule module) {
    return new SdkModule_ProvideDeleteApiUtilsFactory(module);
  }

  public static DeleteApiUtils provideDeleteApiUtils(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteApiUtils());
  }
}
