package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import layoutbinding.LayoutBinding;

/**
 * Holds a text view and its LinearLayout container.
 */
public final class LinearTextBinding implements LayoutBinding {
    public final LinearLayout linear;

    public final TextView textView;

    public LinearTextBinding(
            LinearLayout linear,
            TextView textView) {
        this.linear = linear;
        this.textView = textView;
    }
}
