/*
 * Holds the btn_text_field views found under a given root. bind casts that root to the FrameLayout
 * container and finds its text view by id, and getRoot returns the same container.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * Binding of btn_text_field: the clickable container (the root) and its text view.
 */
public final class FieldBinding implements ViewBinding {
    public final FrameLayout container;

    public final TextView textView;

    public FieldBinding(FrameLayout container, TextView textView) {
        this.container = container;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.container;
    }

    /**
     * The view passed in must be the FrameLayout itself, not a parent of it, or the cast fails.
     */
    public static FieldBinding bind(View rootView) {
        return new FieldBinding((FrameLayout) rootView, (TextView) rootView.findViewById(R.id.textView));
    }
}
