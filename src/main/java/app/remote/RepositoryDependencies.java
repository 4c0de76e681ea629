/*
 * Bundles five collaborators given at construction into final public fields, with no logic of its
 * own.
 */
package app.remote;

import my.beeline.hub.data.preferences.Preferences;

import callbacks.BoolConverter;

import bellefen.ReportSink;

import navigation4.Router;

public final class RepositoryDependencies {
    /**
     * Go by the types, not the names: api holds a Router, cache a BoolConverter, dispatcher the
     * special-offers use case and logger a ReportSink.
     */
    public final Router api;
    public final Preferences preferences;
    public final BoolConverter cache;
    public final GetAgnosticSpecialOffersUseCase dispatcher;
    public final ReportSink logger;

    public RepositoryDependencies(
        Router api,
        Preferences preferences,
        BoolConverter cache,
        GetAgnosticSpecialOffersUseCase dispatcher,
        ReportSink logger) {
        this.api = api;
        this.preferences = preferences;
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.logger = logger;
    }

}
