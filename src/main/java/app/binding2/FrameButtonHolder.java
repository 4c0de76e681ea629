package app.binding2;

import android.widget.Button;
import android.widget.FrameLayout;

import app.layout.LayoutBinding;

/**
 * Binding that holds a button and its FrameLayout root.
 */
public final class FrameButtonHolder implements LayoutBinding {
    public final Button button;
    public final FrameLayout frameLayout;

    public FrameButtonHolder(FrameLayout root, Button button) {
        this.frameLayout = root;
        this.button = button;
    }

}
