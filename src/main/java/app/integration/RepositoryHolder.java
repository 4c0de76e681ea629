/*
 * Holds one OfflineSource, set once by the constructor and read through the field api.
 */
package app.integration;

import app.domain.repository.OfflineSource;

public final class RepositoryHolder {
    public final OfflineSource api;

    public RepositoryHolder(OfflineSource offlineSource) {
        this.api = offlineSource;
    }
}
