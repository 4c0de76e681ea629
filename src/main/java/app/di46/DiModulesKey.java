/*
 * Re-exposes DiModules.appModule as this class's static Koin Module key.
 */
package app.di46;

import org.koin.core.module.Module;

public final class DiModulesKey {
    public static final Module key = app.data.holder.DiModules.appModule;
}
