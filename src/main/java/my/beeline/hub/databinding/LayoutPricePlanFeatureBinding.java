/*
 * Wraps the layout_price_plan_feature layout, whose root view is itself a FeatureView. bind adds
 * no child lookups: it checks the root for null and casts it, and both inflate overloads go
 * through bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;
import my.beeline.hub.libraries.feature.FeatureView;

public final class LayoutPricePlanFeatureBinding implements ViewBinding {
  @NonNull
  public final FeatureView rootView;

  public LayoutPricePlanFeatureBinding(@NonNull FeatureView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FeatureView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPricePlanFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricePlanFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_price_plan_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPricePlanFeatureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FeatureView; any other root type throws ClassCastException here.
    return new LayoutPricePlanFeatureBinding((FeatureView) rootView);
  }
}
