/*
 * Holds the Koin Module from AppModule.INSTANCE, fetched once during static class initialization.
 */
package app.di46;

import org.koin.core.module.Module;

public final class AppModuleKey {
    public static final Module key = app.di50.AppModule.INSTANCE.getAppModule();
}
