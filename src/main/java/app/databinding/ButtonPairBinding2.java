/*
 * Holds two MaterialButtons supplied by the caller and reports the first one as the binding's root
 * view; it does no view lookup or inflation of its own.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    public ButtonPairBinding2(@NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public MaterialButton getRoot() {
        return this.firstButton;
    }
}
