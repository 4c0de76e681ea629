package app.binding2;

import android.widget.TextView;

import app.layout.LayoutBinding;

/**
 * Holds the single text view of a layout binding.
 */
public final class TitleViewHolder implements LayoutBinding {
    public final TextView titleView;

    public TitleViewHolder(TextView titleView) {
        this.titleView = titleView;
    }
}
