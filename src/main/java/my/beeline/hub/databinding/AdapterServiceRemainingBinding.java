/*
 * Wraps the adapter_service_remaining layout, whose root is a CardView, in an object with a field
 * for each view. The root holds amount, date, initial label and value texts, a ProgressBar, three
 * AppCompatImageViews, a LinearLayout of initial data, a name label and a ConstraintLayout
 * overlay. Callers get an instance from inflate, which builds the views and hands them to bind, or
 * from bind on an existing root. bind resolves eleven children by id one after another and throws
 * on the first absent one, so every field of a returned binding is set.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterServiceRemainingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ProgressBar balanceProgressBar;

  @NonNull
  public final TextView dateString;

  @NonNull
  public final TextView initialLabelTv;

  @NonNull
  public final TextView initialValueTv;

  @NonNull
  public final AppCompatImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final LinearLayout llInitialData;

  @NonNull
  public final TextView name;

  /**
   * Typed ConstraintLayout here, unlike the LinearLayout overlay in
   * AdapterServiceRemainingB2bBinding, so the two bindings cannot share code that treats overlay
   * as one type.
   */
  @NonNull
  public final ConstraintLayout overlay;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CardView priceplanCard;

  /**
   * Stores the arguments as passed, without checks. bind is the path that makes sure each one is
   * non-null.
   */
  public AdapterServiceRemainingBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ProgressBar balanceProgressBar, @NonNull TextView dateString,
      @NonNull TextView initialLabelTv, @NonNull TextView initialValueTv,
      @NonNull AppCompatImageView ivExchange, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatImageView ivTransfer, @NonNull LinearLayout llInitialData,
      @NonNull TextView name, @NonNull ConstraintLayout overlay, @NonNull CardView priceplanCard) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceProgressBar = balanceProgressBar;
    this.dateString = dateString;
    this.initialLabelTv = initialLabelTv;
    this.initialValueTv = initialValueTv;
    this.ivExchange = ivExchange;
    this.ivPlus = ivPlus;
    this.ivTransfer = ivTransfer;
    this.llInitialData = llInitialData;
    this.name = name;
    this.overlay = overlay;
    this.priceplanCard = priceplanCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout params, and attaching happens afterwards, so
    // both cases end in the same bind call. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.adapter_service_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceRemainingBinding bind(@NonNull View rootView) {
    // Each lookup writes its id first, so a break leaves id naming the view that failed. Across
    // the eleven lookups, the first missing one in this order is the one reported. For example, if
    // both ivPlus and name are absent, the message names ivPlus.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance_progress_bar;
      ProgressBar balanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgressBar == null) {
        break missingId;
      }

      id = R.id.date_string;
      TextView dateString = ViewBindings.findChildViewById(rootView, id);
      if (dateString == null) {
        break missingId;
      }

      id = R.id.initial_label_tv;
      TextView initialLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (initialLabelTv == null) {
        break missingId;
      }

      id = R.id.initial_value_tv;
      TextView initialValueTv = ViewBindings.findChildViewById(rootView, id);
      if (initialValueTv == null) {
        break missingId;
      }

      // These three image ids use camelCase while the earlier ones use snake_case. The names must
      // match the layout exactly, as generated into R.id.
      id = R.id.ivExchange;
      AppCompatImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      AppCompatImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      // llInitialData is camelCase as well, so every id from ivExchange through llInitialData must
      // keep this exact spelling in the layout.
      id = R.id.llInitialData;
      LinearLayout llInitialData = ViewBindings.findChildViewById(rootView, id);
      if (llInitialData == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Cast after the eleven lookups, so a root that is not a CardView throws ClassCastException
      // at this point.
      CardView priceplanCard = (CardView) rootView;

      return new AdapterServiceRemainingBinding((CardView) rootView, amount, balanceProgressBar,
          dateString, initialLabelTv, initialValueTv, ivExchange, ivPlus, ivTransfer, llInitialData,
          name, overlay, priceplanCard);
    }
    // getResourceName gives the package:id/name form for the message. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
