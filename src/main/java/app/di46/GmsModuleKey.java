package app.di46;

public final class GmsModuleKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = app.sms.gms.GmsModule.module;
}
