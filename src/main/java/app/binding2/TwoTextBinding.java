package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import binding.LayoutBinding;

/**
 * The optionsPanel argument is accepted but is not kept.
 */
public final class TwoTextBinding implements LayoutBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public TwoTextBinding(LinearLayout optionsPanel,  TextView titleText,  TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
