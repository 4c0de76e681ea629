package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import a5.a_2;

/**
 * View binding for a card with a button, icon, title and subtitle; the root layout is accepted but
 * not stored.
 */
public final class ButtonCardBinding implements a_2 {
    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ButtonCardBinding(ConstraintLayout root, MaterialButton actionButton, ImageView iconView, TextView titleView, TextView subtitleView) {
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
