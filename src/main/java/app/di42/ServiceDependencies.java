/*
 * Carries four dependencies as public final fields, for use as a ZenriToComponent.Factory
 * implementation. All of them are set once through the constructor.
 */
package app.di42;

import app.di30.RootFeatureFactory;
import localization.Translator;
import my.beeline.hub.data.preferences.Preferences;
import navigation4.Router;
import zenrito.ZenriToComponent;

public final class ServiceDependencies implements ZenriToComponent.Factory {
  public final Preferences preferences;
  public final Translator tokens;
  public final Router scope;
  public final RootFeatureFactory logger;

  /**
   * Stores each argument exactly as given, with no null checks or copies.
   */
  public ServiceDependencies(Preferences preferences, Translator tokens, Router scope, RootFeatureFactory logger) {
    this.preferences = preferences;
    this.tokens = tokens;
    this.scope = scope;
    this.logger = logger;
  }
}
