/*
 * Binds the item_transaction_history layout to a CardView root and its eight children: an
 * ImageView, a ConstraintLayout Barrier and six TextViews. inflate builds the layout and hands its
 * root to bind. bind exposes the root under two fields, rootView and cvDetailing, and resolves the
 * children in the same order the constructor takes them. The first child not found ends the lookup
 * with a NullPointerException naming its ID, so a binding is returned only when every child
 * exists.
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

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, so anything set through either field applies to the one
   * card.
   */
  @NonNull
  public final CardView cvDetailing;

  @NonNull
  public final ImageView ivTransaction;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvShortInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal2;

  public ItemTransactionHistoryBinding(@NonNull CardView rootView, @NonNull CardView cvDetailing,
      @NonNull ImageView ivTransaction, @NonNull Barrier startBarrier, @NonNull TextView tvDate,
      @NonNull TextView tvNotification, @NonNull TextView tvShortInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotal2) {
    this.rootView = rootView;
    this.cvDetailing = cvDetailing;
    this.ivTransaction = ivTransaction;
    this.startBarrier = startBarrier;
    this.tvDate = tvDate;
    this.tvNotification = tvNotification;
    this.tvShortInfo = tvShortInfo;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotal2 = tvTotal2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the card itself, which bind needs for
    // its CardView cast.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // The root card itself serves as cvDetailing.
    CardView cvDetailing = (CardView) rootView;

    // Because the root was already cast above, a root that is not a CardView throws
    // ClassCastException before any child is searched.
    int id;
    missingId: {
      id = R.id.ivTransaction;
      ImageView ivTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivTransaction == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      // The Barrier is a ConstraintLayout helper view, so it is found by ID like any other child
      // and must exist in the layout.
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvShortInfo;
      TextView tvShortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShortInfo == null) {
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

      // tvTotal2 is the last of eight lookups; reaching the constructor below means all eight were
      // found.
      id = R.id.tvTotal2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      // This repeated cast cannot fail, since the same cast succeeded before the lookups.
      return new ItemTransactionHistoryBinding((CardView) rootView, cvDetailing, ivTransaction,
          startBarrier, tvDate, tvNotification, tvShortInfo, tvTitle, tvTotal, tvTotal2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
