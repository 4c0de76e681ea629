/*
 * Gives typed access to a phone number card item: a CardView root holding a ConstraintLayout, the
 * number text, a price text, a select icon and a selection border image. bind looks up five
 * children by id in field order and stops at the first one missing. It uses the root card itself
 * as numberCard, so numberCard always equals rootView. Both inflate overloads build the tree and
 * end in bind.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView number;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final CardView numberCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView selectionBorder;

  public ItemNumberBinding(@NonNull CardView rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView number, @NonNull CardView numberCard, @NonNull TextView price,
      @NonNull ImageView selectIcon, @NonNull ImageView selectionBorder) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.number = number;
    this.numberCard = numberCard;
    this.price = price;
    this.selectIcon = selectIcon;
    this.selectionBorder = selectionBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookup order is constraintLayout, number, price, select_icon, selection_border. If both
      // number and price are missing, the message names number.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail as missing; the cast throws
      // ClassCastException if the root is not a CardView. id still holds the number id here, but
      // only a failed lookup reads id, and each lookup sets it first.
      CardView numberCard = (CardView) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.selection_border;
      ImageView selectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectionBorder == null) {
        break missingId;
      }

      // The same cast of the root is repeated for rootView, so both fields refer to one card.
      return new ItemNumberBinding((CardView) rootView, constraintLayout, number, numberCard, price,
          selectIcon, selectionBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
