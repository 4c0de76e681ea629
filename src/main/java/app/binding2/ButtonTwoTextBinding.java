/*
 * View binding whose root is the MaterialButton itself, with two text views held beside it; it
 * only stores the references it is given and does no lookup of its own.
 */
package app.binding2;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonTwoTextBinding implements ViewBinding {

    public final MaterialButton button;
    public final TextView firstText;
    public final TextView secondText;
    public ButtonTwoTextBinding( MaterialButton button,  TextView firstText,  TextView secondText) {
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public MaterialButton getRoot() {
        return this.button;
    }
}
