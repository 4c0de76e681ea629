package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the card and its title and subtitle text views.
 */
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
}
