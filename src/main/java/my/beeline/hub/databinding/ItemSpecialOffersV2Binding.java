/*
 * Binds the v2 offer card layout item_special_offers_v2. The card is a ConstraintLayout with a
 * start guideline, background and foreground images, and five text views for discount, discounted
 * price, name, price and type. bind looks each child up in a fixed order and fails on the first
 * one missing, naming it in a NullPointerException. Its field set and lookup order are identical
 * to ItemSpecialOffersDashboardV2Binding, so code filling either binding can treat their fields
 * alike.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import my.beeline.hub.R;

public final class ItemSpecialOffersV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Required even though it is a layout guide: bind refuses a layout in which guideline_start
   * cannot be found.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivSpecialOffer;

  @NonNull
  public final ShapeableImageView ivSpecialOfferForeground;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order matches the field order, with the root first; callers constructing a binding by
   * hand must keep this order.
   */
  public ItemSpecialOffersV2Binding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineStart, @NonNull ShapeableImageView ivSpecialOffer,
      @NonNull ShapeableImageView ivSpecialOfferForeground, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvType) {
    this.root = root;
    this.guidelineStart = guidelineStart;
    this.ivSpecialOffer = ivSpecialOffer;
    this.ivSpecialOfferForeground = ivSpecialOfferForeground;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialOffersV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOffersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_offers_v2, parent, false);
    // Inflation never attaches, so this later addView is the only attachment and needs parent to
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOffersV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. Example: if
    // tv_name and tv_type are both missing, checks stop at tv_name after five successful lookups,
    // and the message names tv_name.
    missingId: {
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_special_offer;
      ShapeableImageView ivSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOffer == null) {
        break missingId;
      }

      // The foreground image is a second ShapeableImageView with its own id; a layout containing
      // only iv_special_offer fails here.
      id = R.id.iv_special_offer_foreground;
      ShapeableImageView ivSpecialOfferForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOfferForeground == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a wrong root
      // type shows up as ClassCastException instead.
      return new ItemSpecialOffersV2Binding((ConstraintLayout) rootView, guidelineStart,
          ivSpecialOffer, ivSpecialOfferForeground, tvDiscount, tvDiscountPrice, tvName, tvPrice,
          tvType);
    }
    // The numeric id becomes a package:id/entry resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
