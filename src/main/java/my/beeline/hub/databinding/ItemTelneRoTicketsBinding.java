/*
 * Binds the item_happy_star_tickets layout, whose root is a CardView. It exposes two images, an
 * inner ConstraintLayout, a JustifyTextView for bets, and date and status texts. inflate produces
 * the view tree and passes it to bind, or bind takes a view already built. bind looks up six
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with its resource name, so an instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;
import my.beeline.hub.ui.common.views.justifyTextView.JustifyTextView;

public final class ItemTelneRoTicketsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * Unlike rootView, root is a child found by R.id.root inside the card. It is therefore a
   * separate view from the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final JustifyTextView tvBets;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  public ItemTelneRoTicketsBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStatusIcon, @NonNull ConstraintLayout root,
      @NonNull JustifyTextView tvBets, @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.root = root;
    this.tvBets = tvBets;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelneRoTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelneRoTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_happy_star_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelneRoTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // A missing root child is reported like any other view. Because the order is fixed, a layout
      // that lacks both root and tvDate reports only R.id.root.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvBets;
      JustifyTextView tvBets = ViewBindings.findChildViewById(rootView, id);
      if (tvBets == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The card root is cast last, after every lookup succeeds. A root that is not a CardView
      // throws ClassCastException rather than the missing-view exception.
      return new ItemTelneRoTicketsBinding((CardView) rootView, ivIcon, ivStatusIcon, root, tvBets,
          tvDate, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
