/*
 * Pairs a LinearLayout root with the Toolbar inside it; both are supplied by the caller and
 * returned as given.
 */
package holder;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarHolder implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    public ToolbarHolder(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
