/*
 * Keeps, in a static final field, the Koin Module returned by AppModulesKt.getAppModule.
 */
package app.di46;

import org.koin.core.module.Module;

public final class AppModulesKey {
    public static final Module key = app.di7.AppModulesKt.getAppModule();
}
