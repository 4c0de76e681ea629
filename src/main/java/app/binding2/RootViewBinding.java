package app.binding2;

import android.view.View;

import a5.a_2;

/**
 * View holder that keeps only the root view.
 */
public final class RootViewBinding implements a_2 {

    public final View root;

    public RootViewBinding(View rootView) {
        this.root = rootView;
    }
}
