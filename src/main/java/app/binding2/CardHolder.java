/*
 * View binding that pairs an image and a title with a root view, which getRoot returns; the two
 * constructors differ only in whether that root is a TextView or a ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardHolder implements ViewBinding {
    public final ImageView imageView;
    public final TextView titleView;
    /**
     * Typed as View so the root from either overload fits here.
     */
    public final View cardView;

    public CardHolder(ImageView imageView, TextView titleView, TextView cardView) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.cardView = cardView;
    }

    public CardHolder(ImageView imageView, TextView titleView, ConstraintLayout cardView) {
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}
