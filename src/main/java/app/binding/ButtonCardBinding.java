/*
 * Keeps the root ConstraintLayout of a card together with its action button, icon and title and
 * subtitle text views. All are fixed at construction, so screen code reaches each view through a
 * final field instead of looking it up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a card with a button, icon, title and subtitle; the root layout is
 * returned by getRoot().
 */
public final class ButtonCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Stores each view exactly as passed, with no lookup or null check.
     */
    public ButtonCardBinding(ConstraintLayout root, MaterialButton actionButton, ImageView iconView, TextView titleView, TextView subtitleView) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
