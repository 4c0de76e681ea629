package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.LayoutBinding;

public final class ConstraintListBinding implements LayoutBinding {
    public final ConstraintLayout mainLayout;

    public final RecyclerView rvCustomer;

    /**
     * The main layout is passed in and kept, unlike most bindings here.
     */
    public ConstraintListBinding(
            ConstraintLayout mainLayout,
            RecyclerView rvCustomer) {
        this.mainLayout = mainLayout;
        this.rvCustomer = rvCustomer;
    }
}
