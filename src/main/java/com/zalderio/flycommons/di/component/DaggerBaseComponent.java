/*
 * Builds the BaseComponent from a required application Context. The component serves BaseClass
 * from a new BaseModule through a caching provider, so every getBaseClass call on one component
 * returns the same instance.
 */
package com.zalderio.flycommons.di.component;

import android.content.Context;

import com.zalderio.flycommons.BaseClass;
import com.zalderio.flycommons.di.module.BaseModule;
import com.zalderio.flycommons.di.module.BaseModule_ProvideBaseClassFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBaseComponent {
  private DaggerBaseComponent() {}

  public static BaseComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BaseComponent.Builder {
    private Context applicationContext;

    @Override
    public Builder applicationContext(Context applicationContext) {
      // checkNotNull throws a NullPointerException at once for a null context.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public BaseComponent build() {
      // Throws IllegalStateException if applicationContext was never set, so build must follow
      // applicationContext.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new BaseComponentImpl(new BaseModule(), applicationContext);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    private Provider<BaseClass> provideBaseClassProvider;

    private BaseComponentImpl(BaseModule baseModuleParam, Context applicationContextParam) {

      initialize(baseModuleParam, applicationContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseModule baseModuleParam,
        final Context applicationContextParam) {
      // DoubleCheck calls BaseModule.provideBaseClass on the first get only and returns that same
      // result afterward, with locking for concurrent callers.
      this.provideBaseClassProvider = DoubleCheck.provider(BaseModule_ProvideBaseClassFactory.create(baseModuleParam));
    }

    @Override
    public BaseClass getBaseClass() {
      return provideBaseClassProvider.get();
    }
  }
}
