/*
 * Holds two float constants: height 220 and width 320.
 */
package app.header.ui;

public final class CardSizes {
    public static final float height = 220;
    public static final float width = 320;
}
