/*
 * Bundles four factories so they can be handed around as one value. Each constructor argument is
 * stored under the field of the same name; the fields keep their names as declared.
 */
package app.di45;

import navigation2.RootChildFactory;

import language.LanguageStateFactory;

import navigation.destinations.RootComponentFactory;

import app.productdetails.ComponentFactory;

public final class ServiceDependencies {
    public final RootChildFactory serviceRepository;
    public final LanguageStateFactory preferences;
    public final RootComponentFactory analytics;
    public final ComponentFactory router;

    /**
     * Each field is final and set only here.
     */
    public ServiceDependencies(RootChildFactory serviceRepository, LanguageStateFactory preferences, RootComponentFactory analytics, ComponentFactory router) {
        this.serviceRepository = serviceRepository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.router = router;
    }
}
