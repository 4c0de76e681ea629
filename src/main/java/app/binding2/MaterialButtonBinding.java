package app.binding2;

import android.view.View;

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

    /**
     * The layout is this one view, so the root itself is the bound view.
     */
    public static MaterialButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MaterialButtonBinding((MaterialButton) rootView);
    }
}
