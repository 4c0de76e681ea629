/*
 * Implements AgnosticComponent.Factory. It holds two injected dependencies and passes them, along
 * with the caller's ComponentContext, into each new DefaultAgnosticComponent.
 */
package agnostic2;

import agnostic.SpecialOffersViewModel;

import my.beeline.hub.feature.error.api.ErrorComponent;

import com.arkivanov.decompose.ComponentContext;

public final class ChatSessionFactory implements AgnosticComponent.Factory {
    public final SpecialOffersViewModel.OffersDependencies factory;
    public final ErrorComponent.Factory gateway;

    public ChatSessionFactory(SpecialOffersViewModel.OffersDependencies offersDependencies, ErrorComponent.Factory chatGateway) {
        this.factory = offersDependencies;
        this.gateway = chatGateway;
    }

    @Override
    public final DefaultAgnosticComponent create(ComponentContext component, String value) {
        // Each call builds a new component, and every component shares the same two dependency
        // instances. The String argument is not passed on to the component.
        return new DefaultAgnosticComponent(component, this.factory, this.gateway);
    }
}
