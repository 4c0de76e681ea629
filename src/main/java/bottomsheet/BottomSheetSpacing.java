/*
 * Two float spacing constants, 8 for small and 12 for large, assigned at class load.
 */
package bottomsheet;

public final class BottomSheetSpacing {
    public static final float LargeSpacing;
    public static final float SmallSpacing;

    static {
        SmallSpacing = 8;
        LargeSpacing = 12;
    }
}
