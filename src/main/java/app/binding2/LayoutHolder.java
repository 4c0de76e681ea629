package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.LayoutBinding;

/**
 * Binding that holds only the ConstraintLayout root.
 */
public final class LayoutHolder implements LayoutBinding {
    public final ConstraintLayout rootLayout;

    public LayoutHolder(ConstraintLayout root) {
        this.rootLayout = root;
    }

}
