package app.binding2;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import layoutbinding.LayoutBinding;

/** Binding for a layout containing a button and two linear containers. */
public final class ButtonLinearsBinding implements LayoutBinding {
    public final MaterialButton addOrderBtn;

    public final LinearLayout linear;

    public final LinearLayout linear2;

    /**
     * The LinearLayout root is accepted but discarded; linear and linear2 are separate children.
     */
    public ButtonLinearsBinding(
            LinearLayout rootView,
            MaterialButton addOrderBtn,
            LinearLayout linear,
            LinearLayout linear2) {
        this.addOrderBtn = addOrderBtn;
        this.linear = linear;
        this.linear2 = linear2;
    }
}
