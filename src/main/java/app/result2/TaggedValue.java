/*
 * Immutable triple of a value and two extra slots. The shorter constructors put Sentinel.INSTANCE,
 * not null, in each omitted slot.
 */
package app.result2;

import sentinel.Sentinel;

public final class TaggedValue<V> {
    public final V value;
    public final Object left;
    public final Object right;

    public TaggedValue(V value, Object firstValue, Object secondValue) {
        this.value = value;
        left = firstValue;
        right = secondValue;
    }

    public TaggedValue(V value, Object firstValue) {
        this(value, firstValue, Sentinel.INSTANCE);
    }

    public TaggedValue(V value) {
        this(value, Sentinel.INSTANCE);
    }

}
