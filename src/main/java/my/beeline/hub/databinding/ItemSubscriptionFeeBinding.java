/*
 * Binds the item_subscription_fee layout to typed fields for its LinearLayout root and two
 * TextViews. The snake_case layout IDs price_text_view and title_text_view map to camelCase
 * fields. bind is the one place where they are resolved, whether the layout came from inflate or
 * was built elsewhere.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemSubscriptionFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  public ItemSubscriptionFeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, so bind searches the right
    // tree; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_subscription_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionFeeBinding bind(@NonNull View rootView) {
    int id;
    // If price_text_view is missing the block is left at once, so the message names it even when
    // title_text_view is missing too.
    missingId: {
      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemSubscriptionFeeBinding((LinearLayout) rootView, priceTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
