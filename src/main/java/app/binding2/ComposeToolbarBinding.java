package app.binding2;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/** Binding holding either a {@link ComposeView} or a toolbar. */
public final class ComposeToolbarBinding implements ViewBinding {
    /** Compose view or toolbar, depending on the layout. */
    public final ViewGroup hostView;

    private final ViewGroup rootView;

    public ComposeToolbarBinding(ComposeView hostView) {
        this.hostView = hostView;
        this.rootView = hostView;
    }

    /**
     * The CoordinatorLayout root is kept for getRoot().
     */
    public ComposeToolbarBinding(
            CoordinatorLayout rootView,
            Toolbar hostView) {
        this.hostView = hostView;
        this.rootView = rootView;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }
}
