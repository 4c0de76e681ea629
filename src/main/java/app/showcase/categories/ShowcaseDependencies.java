/*
 * Pairs an AddressFeatureContract, kept as config, with a Router, kept as scope; both references
 * are fixed at construction.
 */
package app.showcase.categories;

import navigation4.Router;

import app.feature.contract.AddressFeatureContract;

public final class ShowcaseDependencies {
    public final AddressFeatureContract config;
    public final Router scope;

    public ShowcaseDependencies(AddressFeatureContract config, Router scope) {
        this.config = config;
        this.scope = scope;
    }
}
