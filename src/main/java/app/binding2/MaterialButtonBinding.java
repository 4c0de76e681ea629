package app.binding2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * View holder around a single MaterialButton.
 */
public final class MaterialButtonBinding implements ViewBinding {
    public final MaterialButton button;

    public MaterialButtonBinding(MaterialButton button) {
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return this.button;
    }
}
