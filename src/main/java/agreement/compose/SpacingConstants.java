/*
 * Fixed float spacing values, from 4 up to 40, shared as static constants.
 */
package agreement.compose;

public final class SpacingConstants {
    public static final float spacingSmall = 8;
    public static final float spacingTiny = 4;
    public static final float spacingLarge = 24;
    public static final float spacingXLarge = 40;

}
