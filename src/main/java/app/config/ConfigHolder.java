/*
 * Holds an offline source and a clock in final fields set once by the constructor, for readers to
 * take directly.
 */
package app.config;

import app.domain.repository.OfflineSource;
import app.domain.repository.TracksRepositoryProxy;
import screens.Clock;

public final class ConfigHolder {
    public final OfflineSource offlineSource;
    public final Clock clock;

    public ConfigHolder(TracksRepositoryProxy tracksRepository, OfflineSource offlineSource, Clock clock) {
        this.offlineSource = offlineSource;
        this.clock = clock;
    }
}
