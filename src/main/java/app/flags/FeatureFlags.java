/*
 * Holds one static on/off switch plus a shared instance.
 */
package app.flags;

public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public static boolean enabled;
}
