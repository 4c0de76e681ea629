/*
 * View binding that pairs a root view, returned by getRoot, with an arbitrary object kept in tag.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewObjectHolder implements ViewBinding {
    public final View rootView;
    public final Object tag;

    public ViewObjectHolder(View view, Object item) {
        this.tag = item;
        this.rootView = view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
