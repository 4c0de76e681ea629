/*
 * Wraps one fixed object; the no-argument constructor wraps a new AtomicReference that starts out
 * holding null.
 */
package app.holder2;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder implements ValueHolder {

    public final Object value;

    public ReferenceHolder(Object obj) {
        this.value = obj;
    }

    public ReferenceHolder() {
        this.value = new AtomicReference();
    }
}
