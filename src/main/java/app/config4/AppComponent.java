/*
 * Declares the router, tracker, settings and repository accessors that an app component exposes,
 * on top of ComponentScope and PassportDetailsLambda.
 */
package app.config4;

import core.ComponentScope;
import core.PassportDetailsLambda;

import network.sync.Repository;

import my.beeline.hub.navigation.Router;
import services.Tracker;

public interface AppComponent extends ComponentScope, PassportDetailsLambda {

    Router getRouter();

    Tracker getTracker();

    AppSettings getSettings();

    Repository getRepository();
}
