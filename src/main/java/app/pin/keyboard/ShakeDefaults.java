/*
 * Holds a single float constant, spacing, set to 10.
 */
package app.pin.keyboard;

public final class ShakeDefaults {

    public static final float spacing = 10f;
}
