/*
 * Adapts an AuthSession to the TokenSource interface. Both getters forward directly to the wrapped
 * session, so their results, including null, are exactly what that session returns.
 */
package app.auth3;

import app.auth.api.AuthSession;
import app.group.callbacks.TokenSource;

public final class TokenStoreDelegate implements TokenSource {
    public final AuthSession delegate;

    public TokenStoreDelegate(AuthSession store) {
        this.delegate = store;
    }

    @Override // app.group.callbacks.TokenSource
    public final String getAccessToken() {
        return this.delegate.getAccessToken();
    }

    @Override // app.group.callbacks.TokenSource
    public final String getRefreshToken() {
        return this.delegate.getRefreshToken();
    }
}
