/*
 * Function that always throws IndexOutOfBoundsException; its message reports the value given to
 * the constructor, and the argument is ignored.
 */
package app.collections3;

import kotlin.jvm.functions.Function1;

public final class IndexErrorFunction implements Function1<Integer, Object> {
    public final int size;

    public IndexErrorFunction(int size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Integer p1) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + size + ".");
    }
}
