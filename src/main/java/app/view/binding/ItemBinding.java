/*
 * Holds the views of one item layout, filled in by the constructor, so code can reach them without
 * lookups.
 */
package app.view.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for an item layout; the root ConstraintLayout is returned by getRoot().
 */
public final class ItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ComposeView composeView;

    public final AppCompatImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Argument order is root, compose view, title, icon, subtitle. The two TextViews share a type,
     * so swapping them compiles but mixes up title and subtitle.
     */
    public ItemBinding(ConstraintLayout constraintLayout, ComposeView composeView, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
        this.titleView = textView;
        this.iconView = appCompatImageView;
        this.subtitleView = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
