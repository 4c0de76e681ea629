/*
 * Holds two fixed float constants: a size of 24 and a spacing of 16.
 */
package app.pin.keyboard;

public final class PinButtonDimensions {

    public static final float buttonSize = 24f;
    public static final float buttonSpacing = 16f;
}
