package app.binding2;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing only a {@link ComposeView}. */
public final class ComposeOnlyBinding implements ViewBinding {
    /** The compose view. */
    public final ComposeView rootView;

    /**
     * The root itself is the ComposeView, stored as given.
     */
    public ComposeOnlyBinding(ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ComposeView getRoot() {
        return this.rootView;
    }
}
