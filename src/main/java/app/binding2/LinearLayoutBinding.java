/*
 * Holds view references for a layout whose root is a LinearLayout with a title TextView and a
 * content LinearLayout. The constructor stores them unchanged, and getRoot returns the root.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {

    public final LinearLayout content;

    public final LinearLayout rootView;

    public final TextView title;

    public LinearLayoutBinding(LinearLayout rootView, TextView title, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.title = title;
        this.content = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
