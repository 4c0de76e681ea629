/*
 * MaskedTextTransformer subclass that passes its rule list straight to the parent and adds no
 * behaviour.
 */
package phone.mask;

import text.mask.MaskRule;
import text.mask.MaskedTextTransformer;

import java.util.List;

public final class MobileMaskList extends MaskedTextTransformer {
    public MobileMaskList(List<MaskRule> list) {
        super(list);
    }
}
