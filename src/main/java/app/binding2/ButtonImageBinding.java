/*
 * Holds a MaterialButton, an ImageView and two TextViews for one layout, with the button returned
 * as the layout's root. Code elsewhere builds it and reads the public fields.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {
    public final MaterialButton button;
    public final ImageView iconView;
    public final TextView textView3;
    public final TextView textView4;

    public ButtonImageBinding(MaterialButton button, ImageView iconView,
                              TextView textView3, TextView textView4) {
        this.button = button;
        this.iconView = iconView;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    public MaterialButton getRoot() {
        // The button is the root, so the other three views are reached only through their fields.
        return this.button;
    }
}
