/*
 * Lets Dagger obtain a RecentChatDatabaseManager through DatabaseModule. get() passes the held
 * module to a static helper that calls the module's provider method and throws when it returns
 * null.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.RecentChatDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the recent chat database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideRecentChatDatabaseManagerFactory implements Factory<RecentChatDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideRecentChatDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public RecentChatDatabaseManager get() {
    return provideRecentChatDatabaseManager(module);
  }

  // Wraps the module exactly as the constructor does, and captures no other state.
  public static DatabaseModule_ProvideRecentChatDatabaseManagerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideRecentChatDatabaseManagerFactory(module);
  }

  public static RecentChatDatabaseManager provideRecentChatDatabaseManager(DatabaseModule instance) {
    // The result is returned as is; repeated calls yield a shared manager only if the module's
    // method reuses one.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentChatDatabaseManager());
  }
}
