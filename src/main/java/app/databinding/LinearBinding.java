package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * Holds the linear layout; the root passed in is not stored.
 */
public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;

    public LinearBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

}
