/*
 * Raw AbstractSet base, so subclasses still supply iterator and size; it changes only how the two
 * bulk-removal methods treat their argument.
 */
package app.barcode.codec;

import java.util.AbstractSet;
import java.util.Collection;

import common.ResourcesHelper;

public abstract class AbstractDelegatingSet extends AbstractSet {

    @Override
    public boolean removeAll(Collection collection) {
        return ResourcesHelper.removeAll(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        // getClass() throws NullPointerException on a null collection before AbstractSet's
        // retainAll runs.
        collection.getClass();
        return super.retainAll(collection);
    }
}
