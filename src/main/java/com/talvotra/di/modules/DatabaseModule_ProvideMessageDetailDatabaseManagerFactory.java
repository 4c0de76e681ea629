/*
 * Turns DatabaseModule's message detail provider method into a Dagger Factory. get() hands the
 * stored module to a static helper, which invokes the module's method and throws on a null result,
 * so a consumer never receives null.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.MessageDetailDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the message detail database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideMessageDetailDatabaseManagerFactory implements Factory<MessageDetailDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMessageDetailDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MessageDetailDatabaseManager get() {
    // There is no memoization: two get() calls mean two module calls.
    return provideMessageDetailDatabaseManager(module);
  }

  public static DatabaseModule_ProvideMessageDetailDatabaseManagerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideMessageDetailDatabaseManagerFactory(module);
  }

  public static MessageDetailDatabaseManager provideMessageDetailDatabaseManager(
      DatabaseModule instance) {
    // A null from the module surfaces here as NullPointerException rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDetailDatabaseManager());
  }
}
