package app.di.modules;

/**
 * Value key over six longs. Two keys are equal only when all six fields match, and hashCode reads
 * the same six fields.
 */
public final class SixLongKey {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SixLongKey)) {
            return false;
        }
        SixLongKey sixLongKey = (SixLongKey) obj;
        // Every field is compared as a packed value. hashCode must agree with these
        // checks, so a change to any comparison means revisiting hashCode.
        if (this.first != sixLongKey.first) {
            return false;
        }
        if (this.second != sixLongKey.second) {
            return false;
        }
        if (this.third != sixLongKey.third) {
            return false;
        }
        if (this.fourth != sixLongKey.fourth) {
            return false;
        }
        if (this.fifth != sixLongKey.fifth) {
            return false;
        }
        if (this.sixth != sixLongKey.sixth) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded from first to sixth with multiplier 31. Changing the order changes
        // every hash value.
        return Long.hashCode(this.sixth) + combine(this.fifth, combine(this.fourth, combine(this.third, combine(this.second, Long.hashCode(this.first) * 31, 31), 31), 31), 31);
    }

    /** Adds the hash of value to acc and multiplies the sum by multiplier. */
    private static int combine(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
