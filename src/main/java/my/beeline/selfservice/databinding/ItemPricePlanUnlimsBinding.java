/*
 * Binds the price plan unlimited-items layout, which exposes only its LinearLayout root and has no
 * child views with ids. inflate builds it from R.layout.item_price_plan_unlims and wraps the root
 * through bind.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

public final class ItemPricePlanUnlimsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPricePlanUnlimsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePlanUnlimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanUnlimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_plan_unlims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanUnlimsBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on rootView itself; a null argument
    // fails here, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a LinearLayout, otherwise this cast throws.
    return new ItemPricePlanUnlimsBinding((LinearLayout) rootView);
  }
}
