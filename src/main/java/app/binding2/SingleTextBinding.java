/*
 * Wraps one TextView that is both the binding's only view and the root that getRoot returns.
 */
package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    public final TextView textView;

    public SingleTextBinding(
            TextView textView
    ) {
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.textView;
    }
}
