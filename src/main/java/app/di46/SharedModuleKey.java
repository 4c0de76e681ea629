/*
 * Re-exposes SharedModule's static Koin module as this class's key.
 */
package app.di46;

import org.koin.core.module.Module;

public final class SharedModuleKey {
    public static final Module key = modules.SharedModule.module;
}
