/*
 * Inflates a layout and checks that two required TextViews exist, or wraps views that were already
 * found. inflate locates each child by ID and stops at the first one that is missing. It then
 * throws with that ID's resource name. On success it builds the binding through the LinearLayout
 * constructor. The FrameLayout constructor serves callers that hold the views already.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class InflatedLayoutBinding implements ViewBinding {
    public final ViewGroup rootView;
    /**
     * Typed as View so that either constructor can store a FrameLayout or a TextView here.
     */
    public final View textView;
    public final TextView contentView;

    public InflatedLayoutBinding(FrameLayout rootView, FrameLayout textView, TextView contentView) {
        this.rootView = rootView;
        this.textView = textView;
        this.contentView = contentView;
    }

    public InflatedLayoutBinding(LinearLayout rootView, TextView contentView,
                                 TextView textView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.textView = textView;
    }

    /**
     * Passing false means the parent only supplies layout parameters, so the caller must attach
     * getRoot() itself.
     */
    public static InflatedLayoutBinding inflate(LayoutInflater inflater, LinearLayout parent) {
        View root = inflater.inflate(2131558875, parent, false);
        // id always holds the ID being looked up, so the error below names the view that failed.
        // For example, if the first child is found and the second is not, id is the second ID.
        int id = 2131362754;
        TextView contentView = (TextView) ViewBindings.findChildViewById(root, 2131362754);
        if (contentView != null) {
            id = 2131363626;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131363626);
            if (textView != null) {
                return new InflatedLayoutBinding((LinearLayout) root, contentView, textView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding that has a missing
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }
}
