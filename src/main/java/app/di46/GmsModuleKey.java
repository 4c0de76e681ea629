/*
 * Re-exposes GmsModule's static Koin module under the field named key.
 */
package app.di46;

import org.koin.core.module.Module;

public final class GmsModuleKey {
    public static final Module key = app.sms.gms.GmsModule.module;
}
