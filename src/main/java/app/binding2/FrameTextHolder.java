/*
 * The root stays private and is reached only through getRoot, while textView is a public field.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the FrameLayout root and the text view.
 */
public final class FrameTextHolder implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView textView;

    public FrameTextHolder(FrameLayout root, TextView textView) {
        this.rootView = root;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
