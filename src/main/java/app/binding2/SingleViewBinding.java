package app.binding2;

import android.view.View;

import layoutbinding.LayoutBinding;

/** Binding holding a single {@link View}. */
public final class SingleViewBinding implements LayoutBinding {
    public final View rootView;

    public SingleViewBinding(View rootView) {
        // The view is stored as given, with no null check.
        this.rootView = rootView;
    }
}
