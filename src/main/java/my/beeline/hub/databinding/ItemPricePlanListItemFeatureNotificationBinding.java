/*
 * Binds item_price_plan_list_item_feature_notification, a layout made of one TextView, so root and
 * tvNotification are the same object. bind performs no lookup; it only null-checks and casts the
 * given view.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

public final class ItemPricePlanListItemFeatureNotificationBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvNotification;

  public ItemPricePlanListItemFeatureNotificationBinding(@NonNull TextView root,
      @NonNull TextView tvNotification) {
    this.root = root;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPricePlanListItemFeatureNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the TextView itself is returned. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_price_plan_list_item_feature_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePlanListItemFeatureNotificationBinding bind(@NonNull View rootView) {
    // A null cast would pass silently and leave both fields null; this check fails early with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView tvNotification = (TextView) rootView;

    return new ItemPricePlanListItemFeatureNotificationBinding((TextView) rootView, tvNotification);
  }
}
