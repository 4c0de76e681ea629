/*
 * Holds one float constant, HandleWidth, set to 8 at class load.
 */
package bottomsheet;

public final class BottomSheetDimens {
    public static final float HandleWidth;

    static {
        HandleWidth = 8;
    }
}
