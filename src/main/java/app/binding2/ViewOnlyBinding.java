package app.binding2;

import android.view.View;

import binding.LayoutBinding;

/**
 * Holds only the root view.
 */
public final class ViewOnlyBinding implements LayoutBinding {

    public final View view;
    public ViewOnlyBinding(View view) {
        this.view = view;
    }

}
