/*
 * Implements TransferComponent.Factory by holding seven dependencies fixed at construction and
 * handing them to a new TransferComponent on every create() call. Nothing changes after the
 * constructor, so repeated create() calls give separate components that share the same dependency
 * instances.
 */
package app.di.provider;

import my.beeline.hub.data.preferences.Preferences;

import my.beeline.hub.navigation.Router;

import app.di30.DialogFactory;
import app.di30.ParamProvider;
import app.di30.RootFeatureFactory;

import localization.Translator;

import app.dashboard.state.BalanceStore;

public final class ComponentFactory implements TransferComponent.Factory {
    public final Preferences preferences;
    public final Router repository;
    public final RootFeatureFactory router;
    public final BalanceStore analytics;
    public final Translator resources;
    public final DialogFactory navigator;
    public final ParamProvider interactor;

    public ComponentFactory(Preferences preferences, Router repository, RootFeatureFactory router, BalanceStore analytics, Translator resources, DialogFactory navigator, ParamProvider interactor) {
        this.preferences = preferences;
        this.repository = repository;
        this.router = router;
        this.analytics = analytics;
        this.resources = resources;
        this.navigator = navigator;
        this.interactor = interactor;
    }

    @Override
    public final TransferComponent create() {
        // Arguments are positional and follow field declaration order, so adding a dependency
        // means changing the field list, the constructor and this call together.
        return new TransferComponent(this.preferences, this.repository, this.router, this.analytics, this.resources, this.navigator, this.interactor);
    }
}
