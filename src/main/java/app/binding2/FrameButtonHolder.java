/*
 * View binding pairing a FrameLayout root, returned by getRoot, with one Button field.
 */
package app.binding2;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonHolder implements ViewBinding {
    public final Button button;
    public final FrameLayout frameLayout;

    public FrameButtonHolder(FrameLayout root, Button button) {
        this.frameLayout = root;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return this.frameLayout;
    }
}
