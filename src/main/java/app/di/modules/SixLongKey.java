package app.di.modules;

import core.HashCodes;
import graphics.PackedValue;
import hashing.LongHashing;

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
        // Every field is compared through PackedValue.equal. hashCode must agree with these
        // checks, so a change to any comparison means revisiting hashCode.
        if (!PackedValue.equal(this.first, sixLongKey.first)) {
            return false;
        }
        if (!PackedValue.equal(this.second, sixLongKey.second)) {
            return false;
        }
        if (!PackedValue.equal(this.third, sixLongKey.third)) {
            return false;
        }
        if (!PackedValue.equal(this.fourth, sixLongKey.fourth)) {
            return false;
        }
        if (!PackedValue.equal(this.fifth, sixLongKey.fifth)) {
            return false;
        }
        if (!PackedValue.equal(this.sixth, sixLongKey.sixth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = PackedValue.MARKER;
        // Fields are folded from first to sixth with multiplier 31. Changing the order changes
        // every hash value.
        return HashCodes.ofLong(this.sixth) + LongHashing.combine(this.fifth, LongHashing.combine(this.fourth, LongHashing.combine(this.third, LongHashing.combine(this.second, HashCodes.ofLong(this.first) * 31, 31), 31), 31), 31);
    }
}
