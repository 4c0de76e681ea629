/*
 * Gives typed access to a roaming balance card that is inactive but available. The CardView root
 * holds amount, name and text TextViews. inflate builds it from its layout resource and calls
 * bind. bind takes the root itself as cvRoot, then finds the three TextViews by id in order, and
 * throws a NullPointerException naming the first one absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemRoamingBalanceInactiveAvailableBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  public ItemRoamingBalanceInactiveAvailableBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingBalanceInactiveAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingBalanceInactiveAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a non-null parent yields fitting layout params without attaching. addView below
    // does the attaching and needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_roaming_balance_inactive_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingBalanceInactiveAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than searched, so cvRoot is the same object as rootView.
      // A non-CardView root fails here with ClassCastException.
      CardView cvRoot = (CardView) rootView;

      // The lookups run tvAmount, tvName, tvText, and id tracks the one being tried. A card
      // missing both tvName and tvText therefore reports tvName.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemRoamingBalanceInactiveAvailableBinding((CardView) rootView, cvRoot, tvAmount,
          tvName, tvText);
    }
    // getResourceName maps the id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
