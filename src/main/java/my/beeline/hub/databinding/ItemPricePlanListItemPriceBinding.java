/*
 * Gives typed access to a price block. It is a ConstraintLayout holding a discount FrameLayout, a
 * discount TextView, an old price in a PriceTextView and the current price TextView. inflate
 * builds the view from its layout and calls bind. bind looks up the four children by id in a fixed
 * order and throws at the first one that is missing, so it never returns a partly filled binding.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.main.offers.priceplan.PriceTextView;

public final class ItemPricePlanListItemPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final PriceTextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  public ItemPricePlanListItemPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout discountLayout, @NonNull TextView tvDiscount,
      @NonNull PriceTextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still letting it size layout params
    // for parent. The explicit addView below does the attaching, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order discount_layout, tv_discount, tv_old_price, tv_price. id always
    // holds the one being tried, so if several are absent, the exception reports the earliest in
    // this order.
    missingId: {
      id = R.id.discount_layout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      PriceTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other type fails here with
      // ClassCastException, after every child has been found.
      return new ItemPricePlanListItemPriceBinding((ConstraintLayout) rootView, discountLayout,
          tvDiscount, tvOldPrice, tvPrice);
    }
    // Converts the numeric id to its full resource name, so the message reads like
    // package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
