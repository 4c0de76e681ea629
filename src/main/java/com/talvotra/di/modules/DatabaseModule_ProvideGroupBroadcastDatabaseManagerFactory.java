/*
 * Wraps DatabaseModule's group broadcast provider so Dagger can request a
 * GroupUserDatabaseManager. get() passes the held module to the static method, which calls the
 * module and throws if it returns null.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.GroupUserDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the group broadcast database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory implements Factory<GroupUserDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public GroupUserDatabaseManager get() {
    // Every call re-invokes the module's method, so whether the same manager comes back depends on
    // the module, not on this factory.
    return provideGroupBroadcastDatabaseManager(module);
  }

  public static DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory(module);
  }

  public static GroupUserDatabaseManager provideGroupBroadcastDatabaseManager(
      DatabaseModule instance) {
    // checkNotNullFromProvides returns the value unchanged or throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupBroadcastDatabaseManager());
  }
}
