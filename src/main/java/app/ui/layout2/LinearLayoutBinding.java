package app.ui.layout2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Binding whose rootView is the LinearLayout passed as root, not the ConstraintLayout argument.
 */
public final class LinearLayoutBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LinearLayoutBinding(ConstraintLayout rootView,
                               LinearLayout root) {
        this.rootView = root;
    }
}
