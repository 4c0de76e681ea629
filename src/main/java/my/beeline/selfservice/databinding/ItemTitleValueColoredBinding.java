/*
 * Binds item_title_value_colored: a ConstraintLayout root holding a title TextView, a CardView and
 * a value TextView. Each id is searched among the descendants of the root, so the value text is
 * found even when it sits inside the card. Lookups run title, card, value, and the first one
 * missing ends the block and has its resource name put into the thrown message. Both inflate
 * overloads end in bind, and the one-argument form inflates with no parent and never attaches.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemTitleValueColoredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final CardView itemValueCard;

  @NonNull
  public final TextView itemValueText;

  public ItemTitleValueColoredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitleText, @NonNull CardView itemValueCard,
      @NonNull TextView itemValueText) {
    this.rootView = rootView;
    this.itemTitleText = itemTitleText;
    this.itemValueCard = itemValueCard;
    this.itemValueText = itemValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleValueColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleValueColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_value_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleValueColoredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_title_text;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a view with this id that is not a CardView
      // throws ClassCastException here rather than the missing-view exception.
      id = R.id.item_value_card;
      CardView itemValueCard = ViewBindings.findChildViewById(rootView, id);
      if (itemValueCard == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView itemValueText = ViewBindings.findChildViewById(rootView, id);
      if (itemValueText == null) {
        break missingId;
      }

      // All three children were found; the root cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemTitleValueColoredBinding((ConstraintLayout) rootView, itemTitleText,
          itemValueCard, itemValueText);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
