package app.di46;

public final class Di23ModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.di23.DiModule.module;
}
