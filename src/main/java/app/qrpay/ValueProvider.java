/*
 * Wraps a fixed value as a Supplier; get returns the reference given at construction.
 */
package app.qrpay;

import java.util.function.Supplier;

public final class ValueProvider<T> implements Supplier<T> {
    public final T value;


    public ValueProvider(T value2) {
        this.value = value2;
    }


    @Override
    public T get() {
        return this.value;
    }
}
