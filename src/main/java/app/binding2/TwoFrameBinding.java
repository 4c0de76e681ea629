/*
 * Holds two FrameLayouts and a TextView for one layout, and reports firstFrame as the root. The
 * constructor stores the views it is given, and callers read the public fields.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final TextView textView;

    public TwoFrameBinding(FrameLayout firstFrame, FrameLayout secondFrame, TextView textView) {
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        // firstFrame is the root, so secondFrame and textView are reached only through their
        // fields.
        return this.firstFrame;
    }
}
