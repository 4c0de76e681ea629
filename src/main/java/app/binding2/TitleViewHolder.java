package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the single text view of a layout binding.
 */
public final class TitleViewHolder implements ViewBinding {
    public final TextView titleView;

    public TitleViewHolder(TextView titleView) {
        this.titleView = titleView;
    }
}
