/*
 * Binds one bundle row of a price plan's details: an icon, a name and a value. The inflate
 * overloads create the row from R.layout.item_price_plan_details_bundle and pass it to bind. bind
 * finds the three children in order and throws, naming the first missing id, before any binding is
 * built. The constructor stores the references as given.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemPricePlanDetailsBundleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final TextView bundleName;

  @NonNull
  public final TextView bundleValue;

  /**
   * Unlike the other bindings here, the icon comes before the root, so callers of this constructor
   * must pass bundleIcon first and rootView second; swapping them does not compile, since the
   * types differ.
   */
  public ItemPricePlanDetailsBundleBinding(@NonNull ImageView bundleIcon,
      @NonNull LinearLayout rootView, @NonNull TextView bundleName, @NonNull TextView bundleValue) {
    this.rootView = rootView;
    this.bundleIcon = bundleIcon;
    this.bundleName = bundleName;
    this.bundleValue = bundleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanDetailsBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanDetailsBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row, not parent, reaches bind; attaching happens
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_details_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanDetailsBundleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If bundleIcon and bundleName are found but bundleValue is not, id is left as
    // R.id.bundleValue and that name appears in the exception.
    missingId: {
      id = R.id.bundleIcon;
      ImageView bundleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bundleIcon == null) {
        break missingId;
      }

      id = R.id.bundleName;
      TextView bundleName = ViewBindings.findChildViewById(rootView, id);
      if (bundleName == null) {
        break missingId;
      }

      id = R.id.bundleValue;
      TextView bundleValue = ViewBindings.findChildViewById(rootView, id);
      if (bundleValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, icon before root, and the root cast requires a
      // LinearLayout as the layout's top element.
      return new ItemPricePlanDetailsBundleBinding(bundleIcon, (LinearLayout) rootView, bundleName,
          bundleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
