/*
 * Holds a pay button, a button container and a content frame. The container doubles as the root
 * returned by getRoot, while the other two views are only kept for callers.
 */
package holder;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FooterHolder implements ViewBinding {
    public final MaterialButton payButton;
    public final LinearLayout buttonContainer;
    public final FrameLayout contentFrame;

    public FooterHolder(MaterialButton payButton, LinearLayout buttonContainer, FrameLayout contentFrame) {
        this.payButton = payButton;
        this.buttonContainer = buttonContainer;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return buttonContainer;
    }
}
