/*
 * Exposes DatabaseModule's message database manager provider as a Dagger Factory. The instance
 * get() routes through one static helper, which calls the module and null-checks what it returns.
 */
package com.talvotra.di.modules;

import com.talvotra.controllers.MessageDatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the message database manager fields for the injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideMessageDatabaseManagerFactory implements Factory<MessageDatabaseManager> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideMessageDatabaseManagerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MessageDatabaseManager get() {
    return provideMessageDatabaseManager(module);
  }

  // Equivalent to the public constructor: it only wraps the given module.
  public static DatabaseModule_ProvideMessageDatabaseManagerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideMessageDatabaseManagerFactory(module);
  }

  // Being static, it can produce the value from any module instance without a factory object; a
  // null return from the module throws NullPointerException here.
  public static MessageDatabaseManager provideMessageDatabaseManager(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDatabaseManager());
  }
}
