/*
 * Immutable holder for one CountSource passed in at construction.
 */
package app.camera5;

import app.domain.repository.CountSource;

public final class ConfigHolder {

    public final CountSource config;

    public ConfigHolder(CountSource config) {
        this.config = config;
    }
}
