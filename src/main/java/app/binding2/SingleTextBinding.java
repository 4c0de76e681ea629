package app.binding2;

import android.widget.TextView;

import binding.ViewBinding;

/**
 * Holds a single TextView that is also the root.
 */
public final class SingleTextBinding implements ViewBinding {
    public final TextView textView;

    public SingleTextBinding(
            TextView textView
    ) {
        this.textView = textView;
    }
}
