/*
 * View binding with only a ConstraintLayout root, which getRoot returns; it has no child view
 * fields.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHolder implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public LayoutHolder(ConstraintLayout root) {
        this.rootLayout = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
