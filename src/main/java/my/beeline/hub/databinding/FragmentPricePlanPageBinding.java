/*
 * Binds the price plan page layout: a ConstraintLayout root with two buttons, payment and price
 * containers, a list of connected services, two amount texts and an included services layout.
 * inflate passes the inflated root to bind, which looks up each child in turn and reuses the root
 * as flRoot. The included view goes to LayoutPricePlanToPaymentIncludedServicesBinding.bind, which
 * builds a nested binding. If a directly looked-up child is missing, the exception names the first
 * id that failed.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class FragmentPricePlanPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAnotherPricePlan;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ConstraintLayout clTpPayment;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for it among
   * the children.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  /**
   * Holds a nested binding rather than a view, so the included layout's views are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutPricePlanToPaymentIncludedServicesBinding layoutIncludedServices;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final RecyclerView rvConnectedServices;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  public FragmentPricePlanPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAnotherPricePlan, @NonNull MaterialButton btnPay,
      @NonNull ConstraintLayout clTpPayment, @NonNull ConstraintLayout flRoot,
      @NonNull LayoutPricePlanToPaymentIncludedServicesBinding layoutIncludedServices,
      @NonNull ConstraintLayout priceLayout, @NonNull RecyclerView rvConnectedServices,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel) {
    this.rootView = rootView;
    this.btnAnotherPricePlan = btnAnotherPricePlan;
    this.btnPay = btnPay;
    this.clTpPayment = clTpPayment;
    this.flRoot = flRoot;
    this.layoutIncludedServices = layoutIncludedServices;
    this.priceLayout = priceLayout;
    this.rvConnectedServices = rvConnectedServices;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricePlanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricePlanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_plan_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricePlanPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAnotherPricePlan;
      MaterialButton btnAnotherPricePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherPricePlan == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clTpPayment;
      ConstraintLayout clTpPayment = ViewBindings.findChildViewById(rootView, id);
      if (clTpPayment == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is set for it. The cast fails with ClassCastException
      // if the root is another layout type.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.layoutIncludedServices;
      // The include is first fetched as a plain View, so a missing include is reported by its id
      // like the other children before any nested binding is built.
      View layoutIncludedServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludedServices == null) {
        break missingId;
      }
      // Built right after the null check. What this nested binding requires of the included views
      // is decided by that class's bind, not by this method.
      LayoutPricePlanToPaymentIncludedServicesBinding binding_layoutIncludedServices = LayoutPricePlanToPaymentIncludedServicesBinding.bind(layoutIncludedServices);

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rvConnectedServices;
      RecyclerView rvConnectedServices = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedServices == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through flRoot, as a second field, so both fields
      // refer to one view.
      return new FragmentPricePlanPageBinding((ConstraintLayout) rootView, btnAnotherPricePlan,
          btnPay, clTpPayment, flRoot, binding_layoutIncludedServices, priceLayout,
          rvConnectedServices, tvAmount, tvAmountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
