package app.di46;

public final class CrashReportingModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.providers2.CrashReportingModule.module;
}
