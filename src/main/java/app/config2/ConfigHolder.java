/*
 * Holds a single OfflineSource, set once in the constructor and exposed through the public final
 * config field.
 */
package app.config2;

import app.domain.repository.OfflineSource;

public final class ConfigHolder {
    public final OfflineSource config;

    public ConfigHolder(OfflineSource offlineSource) {
        this.config = offlineSource;
    }
}
