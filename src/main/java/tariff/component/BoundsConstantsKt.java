/*
 * Two pairs of floats packed into longs: (-550, 0) as MIN_BOUNDS and (690, 1000) as MAX_BOUNDS.
 */
package tariff.component;

public final class BoundsConstantsKt {
    /**
     * The first float's raw bits fill the high half. The mask keeps the second float's bits in the
     * low half, so sign extension of a negative int cannot overwrite the first.
     */
    public static final long MIN_BOUNDS = ((long) Float.floatToRawIntBits(-550.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
    public static final long MAX_BOUNDS = ((long) Float.floatToRawIntBits(690.0f) << 32) | (Float.floatToRawIntBits(1000.0f) & 4294967295L);
}
