/*
 * Holds a settings button and two text views from one inflated layout as public final fields, and
 * exposes the button itself as the layout root through getRoot().
 */
package app.binding2;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonTwoTextBinding2 implements ViewBinding {
    public final MaterialButton btnSettings;

    public final TextView placeholder;

    public final TextView txtMore;

    public ButtonTwoTextBinding2(
            MaterialButton btnSettings,
            TextView placeholder,
            TextView txtMore) {
        this.btnSettings = btnSettings;
        this.placeholder = placeholder;
        this.txtMore = txtMore;
    }

    /**
     * The root is the button passed first to the constructor, not a container.
     */
    @Override
    public MaterialButton getRoot() {
        return this.btnSettings;
    }
}
