/*
 * Wraps a PinSessionTimeHolder so it can be injected under its own type.
 */
package mobileid.usertype;

import my.beeline.hub.session.PinSessionTimeHolder;

public final class ExpirationPolicyHolder {
    public final PinSessionTimeHolder policy;

    public ExpirationPolicyHolder(PinSessionTimeHolder policy) {
        this.policy = policy;
    }
}
