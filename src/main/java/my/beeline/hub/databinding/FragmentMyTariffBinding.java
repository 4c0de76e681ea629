/*
 * Binds the fragment_my_tariff layout: a ConstraintLayout root with text views for date, price and
 * old price, first and second pay and tune buttons, a LinearLayout named
 * secondPayAndTuneBtnLayout, an inner ConstraintLayout and a RecyclerView for tariff details. Both
 * inflate methods end in bind, which resolves ten children in order. It then either builds an
 * instance over all of them or throws a NullPointerException naming the first missing one. Each
 * field is final and set once by the constructor.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentMyTariffBinding implements ViewBinding {
  /**
   * This is distinct from the constraint field: rootView is the layout's own root, while
   * constraint is a child found under R.id.constraint.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final MaterialButton firstPayBtn;

  @NonNull
  public final MaterialButton firstTuneBtn;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final LinearLayout secondPayAndTuneBtnLayout;

  @NonNull
  public final MaterialButton secondPayBtn;

  @NonNull
  public final MaterialButton secondTuneBtn;

  @NonNull
  public final RecyclerView tariffDetailsRecyclerView;

  /**
   * Fields are assigned straight from the arguments. The four MaterialButton parameters share a
   * type, so their order alone keeps firstPayBtn, firstTuneBtn, secondPayBtn and secondTuneBtn
   * apart.
   */
  public FragmentMyTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView dateTextView,
      @NonNull MaterialButton firstPayBtn, @NonNull MaterialButton firstTuneBtn,
      @NonNull TextView oldPriceTextView, @NonNull TextView priceTextView,
      @NonNull LinearLayout secondPayAndTuneBtnLayout, @NonNull MaterialButton secondPayBtn,
      @NonNull MaterialButton secondTuneBtn,
      @NonNull RecyclerView tariffDetailsRecyclerView) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dateTextView = dateTextView;
    this.firstPayBtn = firstPayBtn;
    this.firstTuneBtn = firstTuneBtn;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.secondPayAndTuneBtnLayout = secondPayAndTuneBtnLayout;
    this.secondPayBtn = secondPayBtn;
    this.secondTuneBtn = secondTuneBtn;
    this.tariffDetailsRecyclerView = tariffDetailsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, since with attachment the inflater would return parent
    // rather than the layout root that bind expects. addView below attaches instead, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTariffBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ten lookups run in a fixed order, and the earliest missing one is reported. With both
    // first_pay_btn and second_pay_btn absent, the message names first_pay_btn.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.first_pay_btn;
      MaterialButton firstPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstPayBtn == null) {
        break missingId;
      }

      id = R.id.first_tune_btn;
      MaterialButton firstTuneBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstTuneBtn == null) {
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

      id = R.id.secondPayAndTuneBtnLayout;
      LinearLayout secondPayAndTuneBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPayAndTuneBtnLayout == null) {
        break missingId;
      }

      id = R.id.second_pay_btn;
      MaterialButton secondPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondPayBtn == null) {
        break missingId;
      }

      id = R.id.second_tune_btn;
      MaterialButton secondTuneBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondTuneBtn == null) {
        break missingId;
      }

      id = R.id.tariff_details_recycler_view;
      RecyclerView tariffDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tariffDetailsRecyclerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a root of another type,
      // after all the lookups have already passed.
      return new FragmentMyTariffBinding((ConstraintLayout) rootView, constraint, dateTextView,
          firstPayBtn, firstTuneBtn, oldPriceTextView, priceTextView, secondPayAndTuneBtnLayout,
          secondPayBtn, secondTuneBtn, tariffDetailsRecyclerView);
    }
    // id keeps the value from the lookup that failed, which getResourceName expands to
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
