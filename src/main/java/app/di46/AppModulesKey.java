package app.di46;

public final class AppModulesKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.di7.AppModules.appModule;
}
