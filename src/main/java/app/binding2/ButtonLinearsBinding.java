package app.binding2;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** Binding for a layout containing a button and two linear containers. */
public final class ButtonLinearsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton addOrderBtn;

    public final LinearLayout linear;

    public final LinearLayout linear2;

    /**
     * The LinearLayout root is the root; linear and linear2 are separate children.
     */
    public ButtonLinearsBinding(
            LinearLayout rootView,
            MaterialButton addOrderBtn,
            LinearLayout linear,
            LinearLayout linear2) {
        this.rootView = rootView;
        this.addOrderBtn = addOrderBtn;
        this.linear = linear;
        this.linear2 = linear2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
