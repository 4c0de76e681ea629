/*
 * Divides two ints and rounds the quotient up toward positive infinity.
 */
package mathutil;

import java.math.RoundingMode;
import java.util.Objects;

public final class RoundingDivision {
    public static int divideRounded(int dividend, int divisor) {
        // The mode is fixed, so only the CEILING case can run; the other cases are never reached.
        RoundingMode mode = RoundingMode.CEILING;
        Objects.requireNonNull(mode);
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }

        // Java int division truncates toward zero, so r keeps the sign of dividend.
        int q = dividend / divisor;
        int r = dividend - divisor * q;
        if (r != 0) {
            // +1 when dividend and divisor have the same sign, -1 otherwise
            int rounding = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case CEILING:
                    // 7/2 gives q=3, r=1 and rounding +1, so the result is 4. -7/2 gives q=-3 and
                    // rounding -1, so the result stays at q, and -3 is the ceiling of -3.5.
                    if (rounding <= 0) {
                        return q;
                    }
                    break;
                case FLOOR:
                    if (rounding >= 0) {
                        return q;
                    }
                    break;
                case DOWN:
                    return q;
                case UP:
                    // add +/-1 depending on sign
                    break;
                case HALF_UP:
                case HALF_DOWN:
                case HALF_EVEN:
                    int absR = Math.abs(r);
                    int absDiff = absR - (Math.abs(divisor) - absR); // (2*absR - absDivisor)
                    if (absDiff == 0) { // exactly halfway
                        return q;
                    } else if (absDiff < 0) {
                        return q; // closer to q
                    }
                    // absDiff > 0 => break to add +/-1
                    break;
                default:
                    throw new AssertionError();
            }
            return q + rounding;
        }
        // Exact division needs no rounding, so q is returned as it is.
        return q;
    }
}
