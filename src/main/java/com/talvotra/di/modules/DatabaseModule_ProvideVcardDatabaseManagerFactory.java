/*
 * Supplies a VcardDatabaseManager by delegating to DatabaseModule. The constructor keeps the
 * module, get() calls the static helper with it, and the helper invokes the module and null-checks
 * the result.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.VcardDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the database manager for Vcard fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideVcardDatabaseManagerFactory implements Factory<VcardDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideVcardDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public VcardDatabaseManager get() {
    // The module is the only input; get() takes no other dependency.
    return provideVcardDatabaseManager(module);
  }

  public static DatabaseModule_ProvideVcardDatabaseManagerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideVcardDatabaseManagerFactory(module);
  }

  public static VcardDatabaseManager provideVcardDatabaseManager(DatabaseModule instance) {
    // Returns the module's manager unchanged when it is non-null, and otherwise throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVcardDatabaseManager());
  }
}
