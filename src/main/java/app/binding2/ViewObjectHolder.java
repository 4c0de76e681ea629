package app.binding2;

import android.view.View;

import app.layout.LayoutBinding;

/**
 * Pairs a root view with an arbitrary object.
 */
public final class ViewObjectHolder implements LayoutBinding {
    public final View rootView;
    public final Object tag;

    public ViewObjectHolder(View view, Object item) {
        this.tag = item;
        this.rootView = view;
    }

}
