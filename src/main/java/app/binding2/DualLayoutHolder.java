/*
 * View binding holding an image, a text view and two ConstraintLayouts; getRoot returns imageView,
 * and both layouts are reached only through their fields.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualLayoutHolder implements ViewBinding {
    public final ImageView imageView;
    public final TextView textView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;

    /**
     * Callers pass the image, the text, then the first and second layout; the assignment order
     * below does not matter.
     */
    public DualLayoutHolder(ImageView imageView, TextView textView, ConstraintLayout firstLayout, ConstraintLayout secondLayout) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public ImageView getRoot() {
        return this.imageView;
    }
}
