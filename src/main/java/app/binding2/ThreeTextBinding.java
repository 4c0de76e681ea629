/*
 * Binds three required TextViews found inside a given ConstraintLayout and keeps that layout as
 * the root. The static method looks the children up by id instead of inflating anything, and it
 * throws on the first one missing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding implements ViewBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    private ConstraintLayout root;

    public ThreeTextBinding(
            TextView titleText,
            TextView subtitleText,
            TextView valueText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * id is set before each lookup, so the exception names the first child not found; all three
     * must be present before a binding is built.
     */
    public static ThreeTextBinding inflate(View view) {
        int id = 2131363422;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363422);
        if (titleText != null) {
            id = 2131363479;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363479);
            if (subtitleText != null) {
                id = 2131363485;
                TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131363485);
                if (valueText != null) {
                    // The root view must be a ConstraintLayout
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ThreeTextBinding binding = new ThreeTextBinding(titleText, subtitleText, valueText);
                    // root is assigned only here, after construction, because the constructor
                    // takes no root.
                    binding.root = layout;
                    return binding;
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
