package agnostic2;

import agnostic.SpecialOffersViewModel;

import chat.ChatApi;

import context.ComponentContext2;

public final class ChatSessionFactory implements AgnosticComponent.Factory {
    public final SpecialOffersViewModel.OffersDependencies factory;
    public final ChatApi.ChatGateway gateway;

    public ChatSessionFactory(SpecialOffersViewModel.OffersDependencies offersDependencies, ChatApi.ChatGateway chatGateway) {
        this.factory = offersDependencies;
        this.gateway = chatGateway;
    }

    @Override
    public final DefaultAgnosticComponent create(ComponentContext2 component, String value) {
        return new DefaultAgnosticComponent(component, this.factory, this.gateway);
    }
}
