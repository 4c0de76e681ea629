/*
 * Holds, as immutable fields, the five collaborators the BrariLia root takes: error factory,
 * exchange repository, router, exchange component factory and translator.
 */
package my.beeline.hub.feature.brarilia.ui.content.root;

import app.lifecycle.observers.ExchangeComponent;

import exchange.ExchangeRepository;

import localization.Translator;

import my.beeline.hub.feature.error.api.ErrorComponent;

import navigation4.Router;

public final class BrariLiaRootDependencies {
    public final ErrorComponent.Factory navigator;
    public final ExchangeRepository repository;
    public final Router componentContext;
    public final ExchangeComponent.ExchangeComponentFactory factory;
    public final Translator scope;

    /**
     * Parameters arrive in a different order from the field declarations. Each one is stored under
     * the field of the same name.
     */
    public BrariLiaRootDependencies(Router componentContext, Translator scope, ExchangeRepository repository, ExchangeComponent.ExchangeComponentFactory factory, ErrorComponent.Factory navigator) {
        this.navigator = navigator;
        this.scope = scope;
        this.repository = repository;
        this.factory = factory;
        this.componentContext = componentContext;
    }
}
