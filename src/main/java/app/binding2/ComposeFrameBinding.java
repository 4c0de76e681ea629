package app.binding2;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/** Binding for layouts containing a {@link ComposeView} and {@link FrameLayout}s. */
public final class ComposeFrameBinding implements ViewBinding {
    /** Outer frame layout. */
    public final FrameLayout rootView;

    /** Second frame layout. */
    public final FrameLayout composeFrame;

    /** Hosted Jetpack Compose UI. */
    public final ComposeView composeView;

    /**
     * The ComposeView comes before composeFrame in the arguments, unlike the field declarations,
     * so pass them in this order.
     */
    public ComposeFrameBinding(
            FrameLayout rootView,
            ComposeView composeView,
            FrameLayout composeFrame) {
        // Unlike most bindings here, the root is kept as a field.
        this.rootView = rootView;
        this.composeView = composeView;
        this.composeFrame = composeFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
