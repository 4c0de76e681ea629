package app.binding2;

import com.google.android.material.button.MaterialButton;

import a5.a_2;

/**
 * View holder around a single MaterialButton.
 */
public final class MaterialButtonBinding implements a_2 {
    public final MaterialButton button;

    public MaterialButtonBinding(MaterialButton button) {
        this.button = button;
    }
}
