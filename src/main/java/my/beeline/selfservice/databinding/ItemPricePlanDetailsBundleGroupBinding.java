/*
 * Binds the heading row of a group of price plan bundles, which holds a single bundleGroupName
 * text view. The inflate overloads build the row from
 * R.layout.item_price_plan_details_bundle_group and call bind. bind either returns the binding or
 * throws, naming the missing id.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemPricePlanDetailsBundleGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bundleGroupName;

  public ItemPricePlanDetailsBundleGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundleGroupName) {
    this.rootView = rootView;
    this.bundleGroupName = bundleGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanDetailsBundleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanDetailsBundleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets the row itself; parent is needed only for
    // layout parameters and, when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.item_price_plan_details_bundle_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanDetailsBundleGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bundleGroupName;
      TextView bundleGroupName = ViewBindings.findChildViewById(rootView, id);
      if (bundleGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPricePlanDetailsBundleGroupBinding((LinearLayout) rootView, bundleGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
