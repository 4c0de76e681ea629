/*
 * Sequence backed by a Function2. The constructor casts the function to SourceHolder, and each
 * iterator call passes it to ComponentUtils.createMutableState for a new iterator.
 */
package app.iterable;

import kotlin.jvm.functions.Function2;
import app.utils.ComponentUtils;
import lambdas.SourceHolder;

import java.util.Iterator;

public final class ProtoIterable implements IterableSource<Object> {
    public final SourceHolder source;

    public ProtoIterable(Function2 function2) {
        this.source = (SourceHolder) function2;
    }

    @Override
    public final Iterator<Object> iterator() {
        return ComponentUtils.createMutableState((Function2) this.source);
    }
}
