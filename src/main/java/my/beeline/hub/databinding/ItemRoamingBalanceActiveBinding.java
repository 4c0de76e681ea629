/*
 * Gives typed access to an active roaming balance card. The CardView root holds a right-side
 * FrameLayout, an infinity ImageView, a balance ProgressBar, and amount and name TextViews.
 * inflate builds the card from its layout and calls bind. bind uses the root itself as cvRoot and
 * then finds the other five views by id in a fixed order, throwing at the first missing one.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemRoamingBalanceActiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final FrameLayout flRightBlock;

  @NonNull
  public final ImageView ivInfinity;

  @NonNull
  public final ProgressBar pbRoamingBalance;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  public ItemRoamingBalanceActiveBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull FrameLayout flRightBlock, @NonNull ImageView ivInfinity,
      @NonNull ProgressBar pbRoamingBalance, @NonNull TextView tvAmount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.flRightBlock = flRightBlock;
    this.ivInfinity = ivInfinity;
    this.pbRoamingBalance = pbRoamingBalance;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingBalanceActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingBalanceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roaming_balance_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingBalanceActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvRoot is not looked up; it is the root view cast, so cvRoot and rootView are the same
      // CardView. A root of another type throws ClassCastException here, before any id is tried.
      CardView cvRoot = (CardView) rootView;

      // id is updated before each of the five lookups, so a break out of the block leaves id on
      // the first view that was not found.
      id = R.id.flRightBlock;
      FrameLayout flRightBlock = ViewBindings.findChildViewById(rootView, id);
      if (flRightBlock == null) {
        break missingId;
      }

      id = R.id.ivInfinity;
      ImageView ivInfinity = ViewBindings.findChildViewById(rootView, id);
      if (ivInfinity == null) {
        break missingId;
      }

      id = R.id.pbRoamingBalance;
      ProgressBar pbRoamingBalance = ViewBindings.findChildViewById(rootView, id);
      if (pbRoamingBalance == null) {
        break missingId;
      }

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

      // rootView and cvRoot both receive the same root CardView.
      return new ItemRoamingBalanceActiveBinding((CardView) rootView, cvRoot, flRightBlock,
          ivInfinity, pbRoamingBalance, tvAmount, tvName);
    }
    // The exception text carries the package:type/entry name of the missing view, for example one
    // ending in id/pbRoamingBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
