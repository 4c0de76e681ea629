/*
 * View binding whose root and only view is a single TextView.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleHolder implements ViewBinding {
    public final TextView titleView;

    public TitleHolder(TextView titleView) {
        this.titleView = titleView;
    }

    /** The chat_item_date_cta layout's root is the title text view itself. */
    public static TitleHolder bind(View rootView) {
        // Passing a root that is not a TextView throws ClassCastException.
        return new TitleHolder((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return titleView;
    }
}
