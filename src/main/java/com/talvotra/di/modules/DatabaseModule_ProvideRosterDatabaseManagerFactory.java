/*
 * Adapts DatabaseModule's roster provider to a Dagger Factory. get() forwards the stored module to
 * the static helper, which calls the module and rejects a null result with NullPointerException.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.RosterDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the roster database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRosterDatabaseManagerFactory implements Factory<RosterDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideRosterDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public RosterDatabaseManager get() {
    // Resolved freshly on every call, because this class keeps no cached RosterDatabaseManager.
    return provideRosterDatabaseManager(module);
  }

  public static DatabaseModule_ProvideRosterDatabaseManagerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideRosterDatabaseManagerFactory(module);
  }

  public static RosterDatabaseManager provideRosterDatabaseManager(DatabaseModule instance) {
    // A null module instance would fail here on the method call, before the null check runs.
    return Preconditions.checkNotNullFromProvides(instance.provideRosterDatabaseManager());
  }
}
