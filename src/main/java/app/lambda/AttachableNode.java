/*
 * Compose modifier node that is also a semantics source and a keyed traversable; it adds no
 * semantics entries, reports null as its traverse key, and V and l1 return fixed values.
 */
package app.lambda;

import semantics.SemanticsScope;
import ui.node.KeyedTraversable;
import ui.node.SemanticsSource;

public final class AttachableNode extends androidx.compose.ui.e_2.c_2 implements KeyedTraversable, SemanticsSource {

    /**
     * applySemantics reads this flag and returns normally only while it is true; nothing in this
     * class sets it.
     */
    public boolean active;

    @Override
    public final boolean V() {
        return false;
    }

    @Override
    public final boolean l1() {
        return true;
    }

    @Override // ui.node.SemanticsSource
    public final void applySemantics(SemanticsScope scope) {
        // Nothing is written into the scope on either path.
        if (!this.active) {
            throw null;
        }
    }

    @Override // ui.node.KeyedTraversable
    public final Object getTraverseKey() {
        return null;
    }
}
