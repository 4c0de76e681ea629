/*
 * View binding for a list item with an image and a label whose root is either a LinearLayout or a
 * FrameLayout, one per constructor; getRoot returns that root as a ViewGroup.
 */
package app.binding2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemHolder implements ViewBinding {
    /**
     * Typed as ViewGroup so both overloads can store their root here.
     */
    public final ViewGroup rootView;
    public final ImageView imageView;
    public final TextView labelView;
    public ListItemHolder(LinearLayout root,  ImageView imageView,  TextView labelView) {
        this.rootView = root;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    /**
     * In this overload rootView is the FrameLayout root.
     */
    public ListItemHolder(FrameLayout root, ImageView imageView, RecyclerView rootView, TextView labelView) {
        this.imageView = imageView;
        this.rootView = root;
        this.labelView = labelView;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }
}
