/*
 * Holds the Koin module of app.di29's DiModule, resolved once at class initialization.
 */
package app.di46;

import org.koin.core.module.Module;

public final class Di29ModuleKey {
    public static final Module key = app.di29.DiModule.INSTANCE.getModule();
}
