/*
 * Holds the five shared services this component needs and hands them out as public final fields
 * that are set once in the constructor. As IncorrectTariffComponent.Output, an instance can be
 * passed wherever that output type is expected, exposing the preferences, router, translator, root
 * feature factory and resource provider.
 */
package app.di47;

import app.di30.RootFeatureFactory;
import app.di30.ResourceProvider;

import localization.Translator;

import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.navigation.Router;

public final class AppDependencies implements IncorrectTariffComponent.Output {
    public final Preferences preferences;
    public final Router router;
    public final Translator translator;
    public final RootFeatureFactory rootFeatureFactory;
    public final ResourceProvider resourceProvider;

    public AppDependencies(Preferences preferences, Router router, Translator translator, RootFeatureFactory rootFeatureFactory, ResourceProvider resourceProvider) {
        this.preferences = preferences;
        this.router = router;
        this.translator = translator;
        this.rootFeatureFactory = rootFeatureFactory;
        this.resourceProvider = resourceProvider;
    }
}
