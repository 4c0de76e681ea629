package mobileid.usertype;

import security.AuthExpirationPolicy;

/**
 * Single-field wrapper giving the auth expiration policy its own type.
 */
public final class ExpirationPolicyHolder {
    public final AuthExpirationPolicy policy;

    public ExpirationPolicyHolder(AuthExpirationPolicy policy) {
        this.policy = policy;
    }
}
