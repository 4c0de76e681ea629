package subscription.screen;

import gf.A_2;

import purchase.ServiceState;

/**
 * On click, turns off the service by passing its id with false to onToggle.
 */
public final class ServiceClickHandler implements uf.a_2 {

    public final uf.p_2<String, Boolean, A_2> onToggle;
    public final ServiceState serviceState;

    public ServiceClickHandler(uf.p_2<? super String, ? super Boolean, A_2> onToggle, ServiceState serviceState) {
        this.onToggle = (uf.p_2<String, Boolean, A_2>) onToggle;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke() {
        String id = this.serviceState.id;
        // The value is always false, so this handler can only turn a service off.
        this.onToggle.invoke(id, Boolean.FALSE);
        return A_2.a;
    }
}
