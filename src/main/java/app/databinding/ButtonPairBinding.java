/*
 * Pairs two material buttons under one view binding with no container view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ButtonPairBinding(MaterialButton firstButton, MaterialButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * The first button doubles as the root, so code that adds or removes the root moves only that
     * button.
     */
    @Override
    public MaterialButton getRoot() {
        return this.firstButton;
    }
}
