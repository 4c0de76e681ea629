package w0;

@tf.a_2
public final class a_2 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        // Both halves hold NaN, so neither half is a real value.
        a = a(Float.NaN, Float.NaN);
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static long a(float a, float b) {
        long aBits = Float.floatToRawIntBits(a);
        long bBits = Float.floatToRawIntBits(b);
        // Masking stops a negative low int from sign-extending over the high half.
        return (aBits << 32) | (bBits & 4294967295L);
    }
}
