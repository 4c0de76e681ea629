package app.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a single MaterialButton.
 */
public final class MaterialButtonBinding2 implements ViewBinding {

    public final MaterialButton button;
    public MaterialButtonBinding2( MaterialButton button) {
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return this.button;
    }

    /**
     * The layout is this one view, so the root itself is the bound view.
     */
    public static MaterialButtonBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MaterialButtonBinding2((MaterialButton) rootView);
    }
}
