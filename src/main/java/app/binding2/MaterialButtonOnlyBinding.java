/*
 * Wraps a layout made of one MaterialButton, which is both the only held view and the root
 * returned by getRoot.
 */
package app.binding2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MaterialButtonOnlyBinding implements ViewBinding {

    public final MaterialButton button;


    public MaterialButtonOnlyBinding(MaterialButton button) {
            this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return this.button;
    }
}
