/*
 * Inflates the layout_price_plan_to_payment_included_services layout and exposes its
 * ConstraintLayout root, a RecyclerView and a TextView. The root is exposed twice, as rootView and
 * as payViewContainer. bind takes payViewContainer from the root itself and then resolves the two
 * children by ID. It throws naming the first ID that is absent.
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

import my.beeline.hub.R;

public final class LayoutPricePlanToPaymentIncludedServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout payViewContainer;

  @NonNull
  public final RecyclerView rvIncludedServices;

  @NonNull
  public final TextView tvFeeDate;

  public LayoutPricePlanToPaymentIncludedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout payViewContainer, @NonNull RecyclerView rvIncludedServices,
      @NonNull TextView tvFeeDate) {
    this.rootView = rootView;
    this.payViewContainer = payViewContainer;
    this.rvIncludedServices = rvIncludedServices;
    this.tvFeeDate = tvFeeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPricePlanToPaymentIncludedServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricePlanToPaymentIncludedServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_price_plan_to_payment_included_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPricePlanToPaymentIncludedServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // payViewContainer is not looked up: it is the root view cast directly, so payViewContainer
      // and rootView always refer to the same object. A non-ConstraintLayout root fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout payViewContainer = (ConstraintLayout) rootView;

      // The ID names in this layout are camelCase (rvIncludedServices, tvFeeDate), and they must
      // match the layout exactly.
      id = R.id.rvIncludedServices;
      RecyclerView rvIncludedServices = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedServices == null) {
        break missingId;
      }

      id = R.id.tvFeeDate;
      TextView tvFeeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDate == null) {
        break missingId;
      }

      // Both arguments come from the same root, so anything set on payViewContainer also changes
      // rootView.
      return new LayoutPricePlanToPaymentIncludedServicesBinding((ConstraintLayout) rootView,
          payViewContainer, rvIncludedServices, tvFeeDate);
    }
    // The break paths leave id as either R.id.rvIncludedServices or R.id.tvFeeDate, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
