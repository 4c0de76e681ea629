/*
 * Pairs a ConstraintLayout with a LinearLayout supplied by the caller, exposing the inner layout
 * as a public field; nothing is looked up or inflated here.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the linear layout; the root passed in is returned by getRoot().
 */
public final class LinearBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    public LinearBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
