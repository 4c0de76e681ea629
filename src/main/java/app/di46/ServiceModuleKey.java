package app.di46;

public final class ServiceModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = di.ServiceModule.module;
}
