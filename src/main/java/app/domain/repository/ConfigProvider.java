package app.domain.repository;

import Wg.m0_2;

/**
 * Gives the scope and the config value to its callers.
 */
public interface ConfigProvider {
    Wg.i_2 getScope();

    m0_2 getConfig();
}
