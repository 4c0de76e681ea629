/*
 * Binds the item_numbers card: the number text, its right arrow and the details list inside a
 * frame container. Unlike most bindings here, the constructor is public and a one-argument inflate
 * inflates without a parent. bind takes the root itself as cardView, then looks up the four
 * children in order and stops at the first missing one, throwing with its resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binds item_numbers, whose root CardView is exposed twice: as rootView and as cardView.
 */
public final class ItemNumbersBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView numberTextView;

  public ItemNumbersBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull RecyclerView detailsRecyclerView,
      @NonNull ImageView ivRightArrow, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.detailsRecyclerView = detailsRecyclerView;
    this.ivRightArrow = ivRightArrow;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated layout gets no parent-derived layout params, and
    // attachToParent must stay false because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup because it is the card itself; if the layout root is not a
      // CardView, this cast throws ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      // Lookups run in the order container, details list, arrow, number; id keeps the last one
      // tried, so a layout missing only the arrow reports iv_right_arrow.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_recycler_view;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      return new ItemNumbersBinding((CardView) rootView, cardView, container, detailsRecyclerView,
          ivRightArrow, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
