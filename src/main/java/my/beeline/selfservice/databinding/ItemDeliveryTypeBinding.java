/*
 * Gives typed access to a delivery type item: a CardView root with a name text and a description
 * text. Both inflate overloads end in bind, which requires the two text views to be present as
 * children. bind uses the root card itself as deliveryTypeCard, so that field and rootView always
 * hold the same object.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemDeliveryTypeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CardView deliveryTypeCard;

  @NonNull
  public final TextView deliveryTypeDescription;

  @NonNull
  public final TextView deliveryTypeName;

  public ItemDeliveryTypeBinding(@NonNull CardView rootView, @NonNull CardView deliveryTypeCard,
      @NonNull TextView deliveryTypeDescription, @NonNull TextView deliveryTypeName) {
    this.rootView = rootView;
    this.deliveryTypeCard = deliveryTypeCard;
    this.deliveryTypeDescription = deliveryTypeDescription;
    this.deliveryTypeName = deliveryTypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching follows under the flag and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The card is the root itself, so it needs no lookup and can never be reported missing. The
      // cast throws ClassCastException when the root is not a CardView.
      CardView deliveryTypeCard = (CardView) rootView;

      // The description is checked before the name, so with both missing the message names
      // deliveryTypeDescription.
      id = R.id.deliveryTypeDescription;
      TextView deliveryTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeDescription == null) {
        break missingId;
      }

      id = R.id.deliveryTypeName;
      TextView deliveryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeName == null) {
        break missingId;
      }

      return new ItemDeliveryTypeBinding((CardView) rootView, deliveryTypeCard,
          deliveryTypeDescription, deliveryTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
