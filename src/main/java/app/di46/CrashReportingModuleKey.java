/*
 * Re-exposes CrashReportingModule's static Koin module through this class's key field.
 */
package app.di46;

import org.koin.core.module.Module;

public final class CrashReportingModuleKey {
    public static final Module key = app.providers2.CrashReportingModule.module;
}
