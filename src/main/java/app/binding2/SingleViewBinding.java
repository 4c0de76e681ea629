package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding holding a single {@link View}. */
public final class SingleViewBinding implements ViewBinding {
    public final View rootView;
    /** The layout's one view, the root itself. */
    public final View emptySpace;

    public SingleViewBinding(View rootView) {
        // The view is stored as given, with no null check.
        this.rootView = rootView;
        this.emptySpace = rootView;
    }

    public static SingleViewBinding bind(View rootView) {
        return new SingleViewBinding(rootView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
