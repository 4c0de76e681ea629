package subscription.screen;

import kotlin.Unit;

import purchase.ServiceState;

/**
 * On click, turns off the service by passing its id with false to onToggle.
 */
public final class ServiceClickHandler implements uf.a_2 {

    public final uf.p_2<String, Boolean, Unit> onToggle;
    public final ServiceState serviceState;

    public ServiceClickHandler(uf.p_2<? super String, ? super Boolean, Unit> onToggle, ServiceState serviceState) {
        this.onToggle = (uf.p_2<String, Boolean, Unit>) onToggle;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke() {
        String id = this.serviceState.id;
        // The value is always false, so this handler can only turn a service off.
        this.onToggle.invoke(id, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
