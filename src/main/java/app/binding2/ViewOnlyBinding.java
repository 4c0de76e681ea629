package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view.
 */
public final class ViewOnlyBinding implements ViewBinding {

    public final View view;
    public ViewOnlyBinding(View view) {
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.view;
    }

    /** The layout is the view alone (a web view for the feature rows), so the root is the view. */
    public static ViewOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewOnlyBinding(rootView);
    }
}
