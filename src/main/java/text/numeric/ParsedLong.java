/*
 * Pairs a parsed non-negative value with the index just past its digits, so callers can resume
 * scanning from endIndex.
 */
package text.numeric;

public final class ParsedLong {
    public final long value;
    public final int endIndex;

    public ParsedLong(int endIndex, long value) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * Reads the run of ASCII digits that starts at startIndex. It returns null for an empty range,
     * no leading digit, or a value above Integer.MAX_VALUE. For "12a" from 0, it gives value 12
     * and endIndex 2.
     */
    public static ParsedLong parseDigits(int startIndex, int endIndex, String text) {
        if (startIndex >= endIndex) {
            return null;
        }
        long value = 0;
        int index;
        for (index = startIndex; index < endIndex; index++) {
            char c = text.charAt(index);
            if (c < '0' || c > '9') {
                break;
            }
            value = (value * 10) + (c - '0');
            if (value > Integer.MAX_VALUE) {
                return null;
            }
        }
        if (index == startIndex) {
            return null;
        }
        return new ParsedLong(index, value);
    }
}
