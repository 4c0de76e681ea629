/*
 * Value object built from a SettingsBuilder: the constructor reads the builder's five public
 * fields once into final fields. equals and hashCode both work over these same five fields in one
 * fixed order, so a change to either must be mirrored in the other.
 */
package app.barcode.codec;

import common.Equality;
import java.util.Arrays;

/**
 * Immutable copy of the values held by a SettingsBuilder.
 */
public final class SettingsSnapshot {

    public final SettingsKey settingsKey;

    public final Boolean enabled;

    public final SettingsPolicy policy;

    public final SettingsOptions primaryOptions;

    public final SettingsOptions fallbackOptions;

    /**
     * Assigns references only, so later reassignment of the builder's fields leaves this snapshot
     * unchanged; a null builder throws NullPointerException.
     */
    public SettingsSnapshot(SettingsBuilder settingsBuilder) {
        this.settingsKey = settingsBuilder.settingsKey;
        this.enabled = settingsBuilder.enabled;
        this.policy = settingsBuilder.policy;
        this.primaryOptions = settingsBuilder.primaryOptions;
        this.fallbackOptions = settingsBuilder.fallbackOptions;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof SettingsSnapshot)) {
            return false;
        }

        SettingsSnapshot other = (SettingsSnapshot) o;

        SettingsKey otherSettingsKey = other.settingsKey;
        return Equality.equal(this.settingsKey, otherSettingsKey) &&
                Equality.equal(null, null) &&
                Equality.equal(this.enabled, other.enabled) &&
                Equality.equal(null, null) &&
                Equality.equal(this.policy, other.policy) &&
                Equality.equal(this.primaryOptions, other.primaryOptions) &&
                Equality.equal(this.fallbackOptions, other.fallbackOptions);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and folds each slot as 31 * result + hash, with a null slot
        // counting as 0. Slot order therefore matters: the two null slots still shift the weight
        // of every later field, so removing or reordering entries changes every hash value.
        return Arrays.hashCode(new Object[]{
                settingsKey,
                null,
                enabled,
                null,
                policy,
                primaryOptions,
                fallbackOptions
        });
    }
}
