package subscription.screen;

import U6.F_2;

import connect.ServicesConnectViewModel;

import my.beeline.hub.feature.subscription.ui.FullContentServiceActivity.ExitReference;

/**
 * Builds the full-content service component, passing the stored connect params along with each
 * call's arguments.
 */
public final class ServiceInfoFactory implements SubscriptionComponent.Factory {

    public final ServicesConnectViewModel.ConnectParams holder;

    public ServiceInfoFactory(ServicesConnectViewModel.ConnectParams params) {
        holder = params;
    }

    @Override
    public final DefaultFullContentServiceComponent create(
            com.arkivanov.decompose.ComponentContext componentContext,
            ExitReference exitReference,
            F_2 subscriptionUiEvent,
            String purchaseListItem
    ) {
        // The same holder instance is shared by every component this factory creates.
        return new DefaultFullContentServiceComponent(holder, componentContext, exitReference, subscriptionUiEvent, purchaseListItem);
    }
}
