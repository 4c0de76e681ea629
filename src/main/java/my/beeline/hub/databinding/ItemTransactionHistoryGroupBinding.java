/*
 * Binds the item_transaction_history_group layout to a CardView root and its seven children: two
 * ImageViews, a Barrier and four TextViews. Whether the layout comes from inflate or from the
 * caller, bind casts the root once for cvDetailing. It then searches the children in the order the
 * constructor takes them and stops with a NullPointerException naming the first absent ID.
 * rootView and cvDetailing end up as the same card.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemTransactionHistoryGroupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Set from the same cast as rootView, so the two fields are interchangeable references to the
   * root card.
   */
  @NonNull
  public final CardView cvDetailing;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrafic;

  public ItemTransactionHistoryGroupBinding(@NonNull CardView rootView,
      @NonNull CardView cvDetailing, @NonNull ImageView ivArrowRight, @NonNull ImageView ivGroup,
      @NonNull Barrier rightBarrier, @NonNull TextView tvShortDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTrafic) {
    this.rootView = rootView;
    this.cvDetailing = cvDetailing;
    this.ivArrowRight = ivArrowRight;
    this.ivGroup = ivGroup;
    this.rightBarrier = rightBarrier;
    this.tvShortDescription = tvShortDescription;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTrafic = tvTrafic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent left false here, inflate returns the card rather than the parent, so
    // bind receives the card it casts.
    View root = inflater.inflate(R.layout.item_transaction_history_group, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryGroupBinding bind(@NonNull View rootView) {
    // The root card itself serves as cvDetailing.
    CardView cvDetailing = (CardView) rootView;

    // A root that is not a CardView has already thrown ClassCastException above, so the lookups
    // below only run on a card.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      // rightBarrier is looked up like the other children; a layout without it stops here, and
      // tvShortDescription onward are not searched.
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTrafic;
      TextView tvTrafic = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafic == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same cast already succeeded when
      // cvDetailing was set.
      return new ItemTransactionHistoryGroupBinding((CardView) rootView, cvDetailing, ivArrowRight,
          ivGroup, rightBarrier, tvShortDescription, tvTitle, tvTotal, tvTrafic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
