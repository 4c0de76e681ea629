/*
 * Gives typed access to the nineteen required children of the item_main_tariff layout plus its
 * LinearLayout root. The children include eleven TextViews, an ImageView, two nested
 * LinearLayouts, a CardView, a RecyclerView and three fields declared as plain View. Callers
 * either inflate, which builds the tree, optionally attaches it and then binds, or call bind on a
 * tree they already have. bind searches for the children one by one in a fixed order and stops at
 * the first missing one with a NullPointerException naming its resource; it builds the holder only
 * when all nineteen exist. The holder keeps only final references and does no work of its own.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemMainTariffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageView expandImageView;

  @NonNull
  public final LinearLayout expandLinearLayout;

  @NonNull
  public final TextView firstPriceTextView;

  @NonNull
  public final LinearLayout homeInternetLinearLayout;

  @NonNull
  public final TextView internetTitleTextView;

  @NonNull
  public final TextView maxSpeedTextView;

  @NonNull
  public final TextView moreAboutPayTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shortDescTextView;

  @NonNull
  public final CardView subscriptionFeeCardView;

  @NonNull
  public final TextView tariffPriceTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the twenty views in the same order as the fields and stores them unchecked. The order
   * matters because many parameters share the TextView type, so swapped arguments would still
   * compile but point fields at the wrong views.
   */
  public ItemMainTariffBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull TextView discountPriceTextView, @NonNull TextView discountTextView,
      @NonNull ImageView expandImageView, @NonNull LinearLayout expandLinearLayout,
      @NonNull TextView firstPriceTextView, @NonNull LinearLayout homeInternetLinearLayout,
      @NonNull TextView internetTitleTextView, @NonNull TextView maxSpeedTextView,
      @NonNull TextView moreAboutPayTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView shortDescTextView, @NonNull CardView subscriptionFeeCardView,
      @NonNull TextView tariffPriceTextView, @NonNull TextView titleTextView, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootLinearLayout = rootLinearLayout;
    this.discountPriceTextView = discountPriceTextView;
    this.discountTextView = discountTextView;
    this.expandImageView = expandImageView;
    this.expandLinearLayout = expandLinearLayout;
    this.firstPriceTextView = firstPriceTextView;
    this.homeInternetLinearLayout = homeInternetLinearLayout;
    this.internetTitleTextView = internetTitleTextView;
    this.maxSpeedTextView = maxSpeedTextView;
    this.moreAboutPayTextView = moreAboutPayTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.recyclerView = recyclerView;
    this.shortDescTextView = shortDescTextView;
    this.subscriptionFeeCardView = subscriptionFeeCardView;
    this.tariffPriceTextView = tariffPriceTextView;
    this.titleTextView = titleTextView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree gets no container for layout parameters
   * and is not attached.
   */
  @NonNull
  public static ItemMainTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the inflater returns the layout's own root rather
    // than the parent, which bind needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_main_tariff, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before binding, so if a required view is missing, the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMainTariffBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned right before every lookup, and the block is left by break on the first
    // null. After the block, id therefore identifies the view that failed, and any views after it
    // are not searched.
    missingId: {
      id = R.id.discount_price_text_view;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.expand_image_view;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.expand_linear_layout;
      LinearLayout expandLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_price_text_view;
      TextView firstPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceTextView == null) {
        break missingId;
      }

      id = R.id.home_internet_linear_layout;
      LinearLayout homeInternetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeInternetLinearLayout == null) {
        break missingId;
      }

      id = R.id.internet_title_text_view;
      TextView internetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internetTitleTextView == null) {
        break missingId;
      }

      id = R.id.max_speed_text_view;
      TextView maxSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedTextView == null) {
        break missingId;
      }

      id = R.id.more_about_pay_text_view;
      TextView moreAboutPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutPayTextView == null) {
        break missingId;
      }

      id = R.id.old_price_text_view;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The RecyclerView is found like any other child; nothing here sets an adapter or layout
      // manager on it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.short_desc_text_view;
      TextView shortDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescTextView == null) {
        break missingId;
      }

      id = R.id.subscription_fee_card_view;
      CardView subscriptionFeeCardView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeeCardView == null) {
        break missingId;
      }

      id = R.id.tariff_price_text_view;
      TextView tariffPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // These three lookups use the generic View type, so any kind of view with the matching ID
      // satisfies them; only presence is checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only with all nineteen children non-null. The unchecked cast means a root that is
      // not a LinearLayout throws ClassCastException here instead of the missing-view error.
      return new ItemMainTariffBinding((LinearLayout) rootView, discountPriceTextView,
          discountTextView, expandImageView, expandLinearLayout, firstPriceTextView,
          homeInternetLinearLayout, internetTitleTextView, maxSpeedTextView, moreAboutPayTextView,
          oldPriceTextView, priceTextView, recyclerView, shortDescTextView, subscriptionFeeCardView,
          tariffPriceTextView, titleTextView, view, view1, view2);
    }
    // Example: if the first eleven lookups pass and recycler_view is absent, id is
    // R.id.recycler_view, and getResourceName turns it into a name like package:id/recycler_view
    // that ends the message. short_desc_text_view and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
