package app.di46;

public final class DiModulesKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.data.holder.DiModules.appModule;
}
