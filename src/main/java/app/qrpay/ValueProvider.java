package app.qrpay;

import supplier.Supplier;

/**
 * Returns the same object on every get; null is allowed.
 */
public final class ValueProvider implements Supplier {
    public final Object value;


    public ValueProvider(Object value2) {
        this.value = value2;
    }


    @Override
    public Object get() {
        return this.value;
    }
}
