/*
 * Holds di.ServiceModule's Koin Module, fetched once when the class initializes.
 */
package app.di46;

public final class ServiceModuleKey {
    public static final org.koin.core.module.Module key = di.ServiceModule.INSTANCE.getModule();
}
