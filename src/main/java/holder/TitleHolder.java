package holder;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only exposed view is a title text view.
 */
public final class TitleHolder implements ViewBinding {
    public final TextView titleView;

    public TitleHolder(TextView titleView) {
        this.titleView = titleView;
    }
}
