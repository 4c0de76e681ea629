/*
 * Holds a linear layout and a text view as public final fields; the linear layout is also the root
 * that getRoot() returns.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout linear;

    public final TextView textView;

    public LinearTextBinding(
            LinearLayout linear,
            TextView textView) {
        this.linear = linear;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.linear;
    }
}
