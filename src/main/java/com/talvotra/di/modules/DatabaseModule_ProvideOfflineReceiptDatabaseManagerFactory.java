/*
 * Provides an OfflineReceiptDatabaseManager on demand by calling DatabaseModule. The factory keeps
 * the module, get() sends it to a static helper, and the helper returns the module's result after
 * a non-null check.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.OfflineReceiptDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the offline receipt database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory implements Factory<OfflineReceiptDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public OfflineReceiptDatabaseManager get() {
    // Delegating to the static method keeps one code path for both factory-based and direct
    // lookups.
    return provideOfflineReceiptDatabaseManager(module);
  }

  public static DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory(module);
  }

  public static OfflineReceiptDatabaseManager provideOfflineReceiptDatabaseManager(
      DatabaseModule instance) {
    // Throws NullPointerException when the module yields null, so the binding never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineReceiptDatabaseManager());
  }
}
