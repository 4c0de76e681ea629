/*
 * Adapts BaseModule.provideBaseClass to a Factory; get and the static provideBaseClass both call
 * the module on every use, and a null return throws NullPointerException. The singleton scope in
 * the metadata is applied by DaggerBaseComponent wrapping this factory in DoubleCheck, not here.
 */
package com.zalderio.flycommons.di.module;

import com.zalderio.flycommons.BaseClass;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseModule_ProvideBaseClassFactory implements Factory<BaseClass> {
  private final BaseModule module;

  public BaseModule_ProvideBaseClassFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public BaseClass get() {
    return provideBaseClass(module);
  }

  public static BaseModule_ProvideBaseClassFactory create(BaseModule module) {
    return new BaseModule_ProvideBaseClassFactory(module);
  }

  public static BaseClass provideBaseClass(BaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseClass());
  }
}
