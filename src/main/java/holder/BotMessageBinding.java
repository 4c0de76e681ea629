/*
 * Holds the icon, the items list and four text views of a bot message layout, all passed in
 * already resolved rather than looked up here.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BotMessageBinding implements ViewBinding {
    public final ImageView iconView;
    public final RecyclerView itemsRecycler;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView footerView;

    public BotMessageBinding(ImageView iconView, RecyclerView itemsRecycler, TextView titleView,
            TextView subtitleView, TextView priceView, TextView footerView) {
        this.iconView = iconView;
        this.itemsRecycler = itemsRecycler;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        // The root is taken as the icon's parent at call time, so iconView must be a direct child
        // of the root; while the icon has no parent, this returns null.
        return (View) iconView.getParent();
    }
}
