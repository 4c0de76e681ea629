package app.binding2;

import com.google.android.material.button.MaterialButton;

import binding.LayoutBinding;

/**
 * Holds a single MaterialButton.
 */
public final class MaterialButtonOnlyBinding implements LayoutBinding {

    public final MaterialButton button;


    public MaterialButtonOnlyBinding(MaterialButton button) {
            this.button = button;
    }
}
