package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds the single text view of a layout binding.
 */
public final class TitleViewHolder implements ViewBinding {
    private final View rootView;

    public final TextView titleView;

    /** The root is kept for getRoot(), as view binding generates it. */
    public TitleViewHolder(View rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The timestamp row (item_timestamp): the text view is its date and time. */
    public static TitleViewHolder bind(View rootView) {
        int id = R.id.tvDateTime;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TitleViewHolder(rootView, titleView);
    }
}
