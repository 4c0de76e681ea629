package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.layout.LayoutBinding;

/**
 * Keeps only the text view. The FrameLayout root is not stored.
 */
public final class FrameTextHolder implements LayoutBinding {
    public final TextView textView;

    public FrameTextHolder(FrameLayout root, TextView textView) {
        this.textView = textView;
    }

}
