package app.binding2;

import com.google.android.material.button.MaterialButton;

import binding.LayoutBinding;

/**
 * Holds a single MaterialButton.
 */
public final class MaterialButtonBinding2 implements LayoutBinding {

    public final MaterialButton button;
    public MaterialButtonBinding2( MaterialButton button) {
        this.button = button;
    }

}
