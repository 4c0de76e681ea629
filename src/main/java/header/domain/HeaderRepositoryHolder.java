/*
 * Wraps a single AuthSession in a final field that is set once at construction.
 */
package header.domain;

import app.auth.api.AuthSession;

public final class HeaderRepositoryHolder {
    public final AuthSession repository;

    public HeaderRepositoryHolder(AuthSession repository) {
        this.repository = repository;
    }
}
