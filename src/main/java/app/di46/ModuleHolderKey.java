package app.di46;

public final class ModuleHolderKey {
    /**
     * Exposes this module under a stable name.
     */
    public static final YI.a_2 key = modules.ModuleHolder.key;
}
