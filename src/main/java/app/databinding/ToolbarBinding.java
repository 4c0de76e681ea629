package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
