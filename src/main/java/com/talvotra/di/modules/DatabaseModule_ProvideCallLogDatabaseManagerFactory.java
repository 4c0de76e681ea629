/*
 * Adapts DatabaseModule's call log provider method to Dagger's Factory interface. get() forwards
 * the stored module to the static provide method, which invokes the module and rejects a null
 * result. Nothing is cached here, so each get() asks the module again.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.CallLogDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the call log database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCallLogDatabaseManagerFactory implements Factory<CallLogDatabaseManager> {
  // Held without a null check, so a null module fails only when get() dereferences it.
  private final DatabaseModule module;

  public DatabaseModule_ProvideCallLogDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public CallLogDatabaseManager get() {
    return provideCallLogDatabaseManager(module);
  }

  public static DatabaseModule_ProvideCallLogDatabaseManagerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideCallLogDatabaseManagerFactory(module);
  }

  public static CallLogDatabaseManager provideCallLogDatabaseManager(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCallLogDatabaseManager());
  }
}
