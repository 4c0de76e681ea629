/*
 * Click callback that, when invoked, calls onToggle with the service's soc value and false, then
 * returns Unit.
 */
package subscription.screen;

import kotlin.Unit;

import purchase.SubscriptionItem;

public final class ServiceClickHandler implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function2<String, Boolean, Unit> onToggle;
    public final SubscriptionItem serviceState;

    public ServiceClickHandler(kotlin.jvm.functions.Function2<? super String, ? super Boolean, Unit> onToggle, SubscriptionItem serviceState) {
        // The wildcard function type is cast to the exact type so that invoke can pass a String
        // and a Boolean.
        this.onToggle = (kotlin.jvm.functions.Function2<String, Boolean, Unit>) onToggle;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke() {
        String id = this.serviceState.soc;
        this.onToggle.invoke(id, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
