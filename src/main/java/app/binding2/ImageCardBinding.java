package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import layoutbinding.LayoutBinding;

public final class ImageCardBinding implements LayoutBinding {
    public final ImageView banner;

    public final ConstraintLayout bannerCard;

    public final TextView tvInfo;

    /**
     * Argument order is banner, tvInfo, bannerCard, which differs from the field order.
     */
    public ImageCardBinding(
            ImageView banner,
            TextView tvInfo,
            ConstraintLayout bannerCard) {
        this.banner = banner;
        this.bannerCard = bannerCard;
        this.tvInfo = tvInfo;
    }
}
