package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds the toolbar; the root passed in is returned by getRoot().
 */
public final class ToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Binds an included toolbar layout: the root is the ConstraintLayout, the toolbar is its child
     * with id toolbar; a missing toolbar throws with the id's name.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ToolbarBinding((ConstraintLayout) rootView, toolbar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
