package app.di46;

public final class Di29ModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.di29.DiModule.module;
}
