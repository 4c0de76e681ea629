/*
 * Bridges DatabaseModule's offline action provider method to Dagger's Factory contract. get()
 * delegates to a static helper with the stored module, and the helper calls the module and fails
 * fast with NullPointerException if it returned null.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.OfflineActionDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the offline action database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideOfflineActionDatabaseManagerFactory implements Factory<OfflineActionDatabaseManager> {
  // Not checked for null in the constructor, so a missing module is only noticed at the first
  // get().
  private final DatabaseModule module;

  public DatabaseModule_ProvideOfflineActionDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public OfflineActionDatabaseManager get() {
    // Each call obtains the manager anew through the module.
    return provideOfflineActionDatabaseManager(module);
  }

  public static DatabaseModule_ProvideOfflineActionDatabaseManagerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideOfflineActionDatabaseManagerFactory(module);
  }

  public static OfflineActionDatabaseManager provideOfflineActionDatabaseManager(
      DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineActionDatabaseManager());
  }
}
