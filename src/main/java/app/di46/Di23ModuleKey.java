/*
 * Holds the Koin module of app.di23's DiModule, resolved once at class initialization.
 */
package app.di46;

import org.koin.core.module.Module;

public final class Di23ModuleKey {
    public static final Module key = app.di23.DiModule.INSTANCE.getModule();
}
