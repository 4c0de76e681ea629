/*
 * Parses a decimal float, with optional sign, fraction and exponent, from text between start and
 * end. It leaves position at the first character it did not consume, so a caller can keep
 * scanning. Digits build up in a long, with a decimal exponent tracked beside them, and the value
 * is then scaled by the POW10 or NEG_POW10 table. Empty, malformed, overflowing or out-of-range
 * input returns NaN instead of throwing.
 */
package text.numeric;

public final class FloatParser {

    /**
     * Reset to start on every call and moved forward as characters are consumed; it is the
     * parser's only state.
     */
    public int position;

    /**
     * Entry i holds 10 to the power i, for i from 0 to 38; NEG_POW10 holds the matching negative
     * powers.
     */
    public static final float[] POW10 = {1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F, 1E08F, 1E09F,
            1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F, 1E20F, 1E21F, 1E22F, 1E23F, 1E24F,
            1E25F, 1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F, 1E38F};
    public static final float[] NEG_POW10 = {1.0F, 0.1F, 0.01F, 0.001F, 0.0001F, 1e-05F, 1e-06F, 1e-07F, 1e-08F, 1e-09F, 1e-10F,
            1e-11F, 1e-12F, 1e-13F, 1e-14F, 1e-15F, 1e-16F, 1e-17F, 1e-18F, 1e-19F, 1e-20F, 1e-21F, 1e-22F, 1e-23F,
            1e-24F, 1e-25F, 1e-26F, 1e-27F, 1e-28F, 1e-29F, 1e-30F, 1e-31F, 1e-32F, 1e-33F, 1e-34F, 1e-35F, 1e-36F,
            1e-37F, 1e-38F};

    public final float parseFloat(int start, int end, String text) {
        position = start;
        boolean negative = false;

        if (position >= end) {
            return Float.NaN;
        }
        switch (text.charAt(position)) {
            case '-':
                position++;
                negative = true;
                break;
            case '+':
                position++;
        }

        int firstDigit = position;
        long digitContainer = 0L;
        int numDigits = 0;
        int exponentAdjustment = 0;
        int leadingZeros = 0;
        boolean afterDecimal = false;
        int fractionOff = 0;

        while (position < end) {
            char digit = text.charAt(position);
            if (digit == '0') {
                // leading zeros are only counted; later zeros wait until a non-zero digit follows
                if (numDigits == 0) {
                    leadingZeros++;
                } else {
                    exponentAdjustment++;
                }
            } else if (digit >= '1' && digit <= '9') {
                // Pending zeros are folded in only now. In "102", the 0 waits in
                // exponentAdjustment and becomes a multiply by 10 when the 2 arrives, giving 102.
                numDigits += exponentAdjustment;
                for (; exponentAdjustment > 0; exponentAdjustment--) {
                    if (digitContainer > 922337203685477580L) {
                        return Float.NaN;
                    }
                    digitContainer *= 10L;
                }

                // This guard runs before multiplying by 10 so the long cannot overflow. The
                // negative check after the digit is added catches the last possible wrap.
                if (digitContainer > 922337203685477580L /*9223372036854775807L / 10L */) {
                    return Float.NaN;
                }
                digitContainer *= 10L;
                digitContainer += digit - '0';
                numDigits++;

                if (digitContainer < 0L) {
                    return Float.NaN;
                }
            } else if (digit == '.' && !afterDecimal) {
                // Counts the characters before the point, leading zeros included.
                fractionOff = position - firstDigit;
                afterDecimal = true;
            } else {
                break;
            }
            position++;
        }

        // Rejects a point with no digit after it, as in "1." or ".". A second point simply ends
        // the number.
        if (afterDecimal && position - firstDigit == fractionOff + 1) {
            return Float.NaN;
        }

        // Input with only zeros, such as "0.00", parses as 0. Input with no digits at all, such as
        // "-", gives NaN.
        if (numDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            numDigits = 1;
        }

        if (afterDecimal) {
            // Recomputed from the point position, which replaces any count of trailing zeros.
            // "0.05" gives 1 - 2 - 1 = -2, so 5 becomes 0.05. "12.50" gives 2 - 0 - 3 = -1, so 125
            // becomes 12.5.
            exponentAdjustment = fractionOff - leadingZeros - numDigits;
        }

        if (position < end) {
            char maybeE = text.charAt(position);

            if (maybeE == 'E' || maybeE == 'e') {
                position++;
                if (position == end) {
                    return Float.NaN;
                }

                char exponentSign = text.charAt(position);
                boolean negativeExp = false;
                boolean noExponent = false;

                switch (exponentSign) {
                    case '-':
                        negativeExp = true;
                        position++;
                        break;
                    case '+':
                        position++;
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        // An e followed by neither a sign nor a digit is not an exponent. Position
                        // steps back onto the e, so "1ex" parses as 1 with position left at the e.
                        position--;
                        noExponent = true;
                }

                if (!noExponent) {
                    int newOffset = position;
                    int exponentValue = 0;

                    while (position < end) {
                        char digit = text.charAt(position);
                        if (digit < '0' || digit > '9') {
                            break;
                        }
                        if (exponentValue > (Integer.MAX_VALUE - 9) / 10) {
                            return Float.NaN;
                        }
                        exponentValue = exponentValue * 10 + (digit - '0');
                        position++;
                    }

                    // A sign with no digits after it, as in "1e+", gives NaN.
                    if (position == newOffset) {
                        return Float.NaN;
                    }

                    if (negativeExp) {
                        exponentAdjustment -= exponentValue;
                    } else {
                        exponentAdjustment += exponentValue;
                    }
                }
            }
        }

        int adjustedExponent = numDigits + exponentAdjustment;
        // This is the number of digits before the point after scaling. "1e38" gives 39, the
        // largest accepted; values outside the bounds give NaN instead of infinity or zero.
        if (adjustedExponent > 39 || adjustedExponent < -44) {
            return Float.NaN;
        }

        float result = digitContainer;

        if (digitContainer != 0L) {
            if (exponentAdjustment > 0) {
                result *= POW10[exponentAdjustment];
            } else if (exponentAdjustment < 0) {
                // Example: an adjustment of -45 is multiplied by 1e-20 once to become -25, and
                // NEG_POW10[25] then finishes the scaling.
                while (exponentAdjustment < -38) {
                    // scale down first so the table index stays in range
                    result = (float) (result * 1e-20);
                    exponentAdjustment += 20;
                }

                result *= NEG_POW10[-exponentAdjustment];
            }
        }

        if (negative) {
            return -result;
        }
        return result;
    }
}
