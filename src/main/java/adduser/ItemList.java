/*
 * Passes the given mask list to MaskedTextTransformer and adds no behaviour of its own.
 */
package adduser;

import text.mask.MaskedTextTransformer;

import java.util.List;

public final class ItemList extends MaskedTextTransformer {
    public ItemList(List mask) {
        super(mask);
    }
}
