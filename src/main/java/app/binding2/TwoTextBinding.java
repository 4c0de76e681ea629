package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The optionsPanel argument is the root.
 */
public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public TwoTextBinding(LinearLayout optionsPanel,  TextView titleText,  TextView subtitleText) {
        this.rootView = optionsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
