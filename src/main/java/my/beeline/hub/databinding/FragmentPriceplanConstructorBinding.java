/*
 * Binds the views of the fragment_priceplan_constructor layout to typed final fields. A caller
 * either uses one of the inflate overloads, both of which end in bind, or calls bind directly on a
 * root that is already inflated. bind looks up eight child views by id in a fixed order. It builds
 * the object only when every one is found, and otherwise throws with the name of the first id it
 * could not find.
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

public final class FragmentPriceplanConstructorBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnTryAndBuyPricePlan;

  @NonNull
  public final ConstraintLayout clPayViewContainer;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  public FragmentPriceplanConstructorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull MaterialButton btnTryAndBuyPricePlan,
      @NonNull ConstraintLayout clPayViewContainer, @NonNull ConstraintLayout priceLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvAmount, @NonNull TextView tvDiscount,
      @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnTryAndBuyPricePlan = btnTryAndBuyPricePlan;
    this.clPayViewContainer = clPayViewContainer;
    this.priceLayout = priceLayout;
    this.rvList = rvList;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceplanConstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceplanConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToRoot stays false
    // because with true LayoutInflater.inflate returns the parent instead of the inflated root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_priceplan_constructor, parent, false);
    // Attaching is done here by hand instead. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceplanConstructorBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported in the exception.
    int id;
    // For example, if btnPay is found but btnTryAndBuyPricePlan is not, the block breaks with id
    // still set to R.id.btnTryAndBuyPricePlan, and the six later lookups never run.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnTryAndBuyPricePlan;
      MaterialButton btnTryAndBuyPricePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAndBuyPricePlan == null) {
        break missingId;
      }

      id = R.id.clPayViewContainer;
      ConstraintLayout clPayViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPayViewContainer == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPriceplanConstructorBinding((ConstraintLayout) rootView, btnPay,
          btnTryAndBuyPricePlan, clPayViewContainer, priceLayout, rvList, tvAmount, tvDiscount,
          tvOldPrice);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
