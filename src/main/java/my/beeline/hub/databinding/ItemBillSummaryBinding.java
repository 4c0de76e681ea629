/*
 * Wraps the item_bill_summary layout: a RelativeLayout root with a label text and a price text.
 * inflate creates the view tree from the layout resource and delegates to bind, which resolves
 * each child by id in a fixed order and either returns a complete binding or throws. The no-parent
 * overload inflates the layout detached, with no container layout params.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemBillSummaryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceTv;

  public ItemBillSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView priceLabel,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.priceLabel = priceLabel;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater does not add the root itself; the optional
    // addView below does that, so the same view is never added twice.
    View root = inflater.inflate(R.layout.item_bill_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new ItemBillSummaryBinding((RelativeLayout) rootView, priceLabel, priceTv);
    }
    // id still holds the identifier of the lookup that failed, which is priceLabel's when both are
    // absent, since the label is checked first. getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
