/*
 * Factory that creates a new DefaultFullContentServiceComponent on each call. It combines the
 * connect parameters given once at construction with each call's component context, two Unit
 * callbacks and string.
 */
package subscription.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import connect.ServicesConnectViewModel;

import com.arkivanov.decompose.DefaultComponentContext;

public final class ServiceInfoFactory implements SubscriptionComponent.Factory {

    public final ServicesConnectViewModel.ConnectParams holder;

    public ServiceInfoFactory(ServicesConnectViewModel.ConnectParams params) {
        holder = params;
    }

    @Override
    public final DefaultFullContentServiceComponent invoke(
            DefaultComponentContext componentContext,
            Function0<Unit> exitReference,
            Function0<Unit> subscriptionUiEvent,
            String purchaseListItem
    ) {
        // Every component built here shares the same holder object.
        return new DefaultFullContentServiceComponent(holder, componentContext, exitReference, subscriptionUiEvent, purchaseListItem);
    }
}
