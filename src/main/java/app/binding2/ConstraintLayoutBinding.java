/*
 * Holds two ConstraintLayouts and two TextViews for one layout, and reports constraintLayout2 as
 * the root. The constructor stores the views it is given, and callers read the public fields.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout2;
    public final TextView textView5;
    public final ConstraintLayout constraintLayout3;
    public final TextView textView6;

    public ConstraintLayoutBinding(ConstraintLayout constraintLayout2, TextView textView5, ConstraintLayout constraintLayout3, TextView textView6) {
        this.constraintLayout2 = constraintLayout2;
        this.textView5 = textView5;
        this.constraintLayout3 = constraintLayout3;
        this.textView6 = textView6;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root is constraintLayout2, not constraintLayout3, so the root and the second layout
        // field are different objects.
        return this.constraintLayout2;
    }
}
