package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding holding a single {@link View}. */
public final class SingleViewBinding implements ViewBinding {
    public final View rootView;

    public SingleViewBinding(View rootView) {
        // The view is stored as given, with no null check.
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
