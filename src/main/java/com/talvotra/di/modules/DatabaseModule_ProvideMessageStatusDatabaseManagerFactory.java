/*
 * Supplies a MessageStatusDatabaseManager to Dagger by delegating to DatabaseModule. The
 * constructor stores the module, get() forwards it to the static helper, and the helper calls the
 * module and then verifies that the result is non-null.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.MessageStatusDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the message status database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideMessageStatusDatabaseManagerFactory implements Factory<MessageStatusDatabaseManager> {
  // Fixed at construction and shared by every get() call.
  private final DatabaseModule module;

  public DatabaseModule_ProvideMessageStatusDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MessageStatusDatabaseManager get() {
    return provideMessageStatusDatabaseManager(module);
  }

  public static DatabaseModule_ProvideMessageStatusDatabaseManagerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideMessageStatusDatabaseManagerFactory(module);
  }

  public static MessageStatusDatabaseManager provideMessageStatusDatabaseManager(
      DatabaseModule instance) {
    // The helper only forwards; any creation logic, or reuse of a single manager, lives in the
    // module method.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageStatusDatabaseManager());
  }
}
