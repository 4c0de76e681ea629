package my.beeline.hub.feature.brarilia.ui.content.root;

import app.lifecycle.observers.ExchangeComponent;

import exchange.SimRepository;

import localization.Translator;

import navigation.ExchangeNavigation;

import navigation4.Router;

/**
 * Holds the collaborators the root component needs. The constructor takes them in a different
 * order than the fields are declared, so positional callers must follow the constructor signature.
 */
public final class BrariLiaRootDependencies {
    public final ExchangeNavigation.Navigator navigator;
    public final SimRepository repository;
    public final Router componentContext;
    public final ExchangeComponent.ExchangeComponentFactory factory;
    public final Translator scope;

    /**
     * Every argument is stored as given; nothing is checked for null.
     */
    public BrariLiaRootDependencies(Router componentContext, Translator scope, SimRepository repository, ExchangeComponent.ExchangeComponentFactory factory, ExchangeNavigation.Navigator navigator) {
        this.navigator = navigator;
        this.scope = scope;
        this.repository = repository;
        this.factory = factory;
        this.componentContext = componentContext;
    }
}
