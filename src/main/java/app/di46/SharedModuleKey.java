package app.di46;

public final class SharedModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = modules.SharedModule.module;
}
