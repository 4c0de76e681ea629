/*
 * Wraps a single already-built View as a ViewBinding whose root is that view.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {

    public final View root;

    public RootViewBinding(View rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
