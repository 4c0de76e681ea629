package app.barcode.codec;

/**
 * Mutable values used to build a SettingsSnapshot.
 */
public final class SettingsBuilder {
    /**
     * All fields start null; SettingsSnapshot copies them exactly as they are.
     */
    public SettingsKey settingsKey;
    public Boolean enabled;
    public SettingsPolicy policy;
    public SettingsOptions primaryOptions;
    public SettingsOptions fallbackOptions;

    public SettingsBuilder() {
    }
}
