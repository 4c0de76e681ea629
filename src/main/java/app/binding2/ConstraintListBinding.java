/*
 * Keeps a constraint layout and a recycler view as public final fields; the constraint layout
 * passed as mainLayout is also what getRoot() returns, so it serves as the root.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout mainLayout;

    public final RecyclerView rvCustomer;

    public ConstraintListBinding(
            ConstraintLayout mainLayout,
            RecyclerView rvCustomer) {
        this.mainLayout = mainLayout;
        this.rvCustomer = rvCustomer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.mainLayout;
    }
}
