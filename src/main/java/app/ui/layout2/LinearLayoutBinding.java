/*
 * Holds a view binding whose root view is a ConstraintLayout.
 */
package app.ui.layout2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; the public rootView field is a different view, the LinearLayout passed
     * second.
     */
    private final ConstraintLayout rootViewOfBinding;

    public final LinearLayout rootView;

    public LinearLayoutBinding(ConstraintLayout rootView,
                               LinearLayout root) {
        this.rootViewOfBinding = rootView;
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootViewOfBinding;
    }
}
