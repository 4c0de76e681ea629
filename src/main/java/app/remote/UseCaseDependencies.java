/*
 * Groups four collaborators given at construction in final public fields; nothing is created or
 * checked here.
 */
package app.remote;

import app.di30.ConfigProvider;
import app.di30.DocumentsPageFactory;
import app.di30.RootFeatureFactory;

import provider.Provider;

public final class UseCaseDependencies {
    /**
     * repository accepts any Provider; clock holds a DocumentsPageFactory and analytics a
     * RootFeatureFactory, whatever the names suggest.
     */
    public final Provider repository;

    public final ConfigProvider settings;

    public final DocumentsPageFactory clock;

    public final RootFeatureFactory analytics;

    public UseCaseDependencies(
        Provider repository,
        ConfigProvider settings,
        DocumentsPageFactory clock,
        RootFeatureFactory analytics) {
        this.repository = repository;
        this.settings = settings;
        this.clock = clock;
        this.analytics = analytics;
    }

}
