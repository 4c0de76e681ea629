/*
 * Holds an image view, a constraint layout and a text view from one layout as public final fields,
 * and returns the image view as the root from getRoot().
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final ImageView banner;

    public final ConstraintLayout bannerCard;

    public final TextView tvInfo;

    /**
     * The argument order differs from the field order: the text view comes second and the
     * constraint layout last, and each is assigned by name.
     */
    public ImageCardBinding(
            ImageView banner,
            TextView tvInfo,
            ConstraintLayout bannerCard) {
        this.banner = banner;
        this.bannerCard = bannerCard;
        this.tvInfo = tvInfo;
    }

    @Override
    public ImageView getRoot() {
        return this.banner;
    }
}
