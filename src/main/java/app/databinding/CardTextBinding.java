/*
 * Wraps a card layout whose root is a CardView holding a title and a subtitle text view; bind
 * finds both children by id and throws a NullPointerException naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public CardTextBinding(@NonNull CardView cardView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public CardView getRoot() {
        return this.cardView;
    }

    /**
     * Binds an inflated card_text: the CardView root and the two text views inside it.
     */
    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the shared throw below names the view that was
        // missing; the subtitle is checked first, so if both are absent the subtitle id is
        // reported.
        int id = R.id.subtitleView;
        TextView subtitleView = rootView.findViewById(id);
        if (subtitleView != null) {
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView != null) {
                // The root is cast to CardView without a check, so a root of another type throws
                // ClassCastException.
                return new CardTextBinding((CardView) rootView, subtitleView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
