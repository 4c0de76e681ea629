/*
 * Immutable holder for one GenrePageSource passed in at construction.
 */
package app.camera5;

import app.domain.repository.GenrePageSource;

public final class ConfigWrapper {

    public final GenrePageSource config;

    public ConfigWrapper(GenrePageSource config) {
        this.config = config;
    }
}
